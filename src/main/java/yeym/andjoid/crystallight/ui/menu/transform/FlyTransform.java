/*
 * Slides an element in from one side. setFrom places it 350 units off along the chosen axis. Each
 * update waits out delayCount frames, then moves the offset toward zero by a speed that starts at
 * 40 and drops by 1 per update down to 2. goTo translates the canvas by the offset and doComeBack
 * translates it back.
 */
package yeym.andjoid.crystallight.ui.menu.transform;

import static yeym.andjoid.crystallight.util.World.LEFT;
import static yeym.andjoid.crystallight.util.World.RIGHT;
import static yeym.andjoid.crystallight.util.World.TOP;

import android.graphics.Canvas;

/**
 * 飞行效果
 */
public class FlyTransform extends Transform {

	private int src = LEFT;
	public int offset = 0;
	
	int speed = 40;
	
	/**
	 * 延迟
	 */
	public int delayCount = 0;
	
	public void setFrom(int direction){
		this.src = direction;
		// LEFT and TOP start negative so the element comes from the left or top; RIGHT and BOTTOM
		// start positive.
		if (direction == LEFT || direction == TOP) {
			offset = -350;
		} else {
			offset = 350;
		}
	}
	
	@Override
	public void update() {
		if (delayCount > 0) {
			delayCount--;
		} else {
			if (speed > 2)
				speed--;
			// The offset can pass zero and swing back with shrinking steps, for example -35 plus
			// 30 gives -5, then plus 29 gives 24; once within 2 of zero it snaps to 0.
			if (Math.abs(offset) <= 2) {
				offset = 0;
			} else if (offset > 0) {
				offset -= speed;
			} else if (offset < 0) {
				offset += speed;
			}
		}
	}

	@Override
	public void doComeBack(Canvas canvas) {
		if (offset != 0) {
			if (src == RIGHT || src == LEFT) {
				canvas.translate(-offset, 0);
			} else {
				canvas.translate(0, -offset);
			}
		}
	}

	@Override
	public void goTo(Canvas canvas) {
		if (offset != 0) {
			if (src == RIGHT || src == LEFT) {
				canvas.translate(offset, 0);
			} else {
				canvas.translate(0, offset);
			}
		}
	}

}
