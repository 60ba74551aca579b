/*
 * Tilts an element about the top-left corner of its area when clicked. After buttonClick, each
 * update moves the angle 5 degrees toward -30 and then back to 0. goTo rotates the canvas before
 * drawing and doComeBack undoes that rotation.
 */
package yeym.andjoid.crystallight.ui.menu.transform;

import android.graphics.Canvas;

/**
 * 点击转换效果
 */
public class ClickRotateTransform extends Transform {
	
	public static final int CLICK_ROTATE = -30;
	
	final int rotateSpeed = 5;
	public int rotate = 0;
	
	public boolean clicked = false;
	public boolean up = true;
	
	@Override
	public void buttonClick() {
		clicked = true;
	}
	
	@Override
	public void doComeBack(Canvas canvas) {
		if (rotate < 0) {
			canvas.rotate(-rotate, occpuy.left, occpuy.top);
		}
	}

	@Override
	public void goTo(Canvas canvas) {
		if (rotate < 0) {
			canvas.rotate(rotate, occpuy.left, occpuy.top);
		}
	}

	@Override
	public void update() {
		if (!clicked) {
			// When not clicked, an angle at or below zero rises by 5, so it rests at 5, where
			// nothing is rotated.
			if (rotate <= 0) {
				rotate += rotateSpeed;
			}
		} else {
			if (up) {
				rotate -= rotateSpeed;
			} else {
				rotate += rotateSpeed;
			}
			if (up) {
				// Example: from the resting 5, seven updates reach -30 and turn back, and six more
				// reach 0 and end the click.
				if (rotate <= CLICK_ROTATE) {
					up = false;
				}
			} else {
				if (rotate >= 0) {
					up = true;
					clicked = false;
				}
			}
		}
	}
}
