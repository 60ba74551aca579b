/*
 * Pulses the alpha of the shared simple paint for one element. goTo saves the paint's current
 * alpha and applies this one, and doComeBack restores the saved value. update steps alpha by 10
 * between 30 and 230.
 */
package yeym.andjoid.crystallight.ui.menu.transform;

import android.graphics.Canvas;

import yeym.andjoid.crystallight.ui.common.PaintSuite;

/**
 * 透明度来回变化的效果
 */
public class ShadowTransform extends Transform {
	
	boolean plus = true;
	
	int alpha = 30;
	
	int alphaBack;
	

	@Override
	public void doComeBack(Canvas canvas) {
		PaintSuite.p4Simple.setAlpha(alphaBack);
	}

	@Override
	public void goTo(Canvas canvas) {
		alphaBack = PaintSuite.p4Simple.getAlpha();
		PaintSuite.p4Simple.setAlpha(alpha);
	}

	@Override
	public void update() {
		if (plus) {
			alpha += 10;
			// The exact comparison works because alpha starts at 30 and moves in steps of 10, so
			// it reaches 230 after 20 updates.
			if (alpha == 230) {
				plus = false;
			}
		} else {
			alpha -= 10;
			if (alpha == 30) {
				plus = true;
			}
		}
	}
	
	

}
