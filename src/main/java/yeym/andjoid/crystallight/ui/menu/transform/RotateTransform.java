/*
 * Rotates an element's drawing about its area's top-left corner while the angle is negative;
 * update raises the angle by 10 each frame, so an angle set below zero unwinds to upright.
 */
package yeym.andjoid.crystallight.ui.menu.transform;

import android.graphics.Canvas;

/**
 * 光环效果
 */
public class RotateTransform extends Transform {
	
	final int rotateSpeed = 10;
	public int rotate = 0;
	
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
		// Growth stops once the angle passes zero, so from 0 it rests at 10 and draws unrotated.
		if (rotate <= 0) {
			rotate += rotateSpeed;
		}
	}

}
