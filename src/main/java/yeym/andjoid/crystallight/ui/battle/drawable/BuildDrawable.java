/*
 * Draws every tower and then every puddle at tile positions from BattleEngine.architect, so
 * puddles paint over towers. A pixel position is 44 * tile plus the 5-pixel span from getXSpan or
 * getYSpan. Puddles add a further 7 pixels so they sit inside their tile; for example, tile (2,1)
 * puts a puddle at (100,56).
 */
package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Canvas;
import android.graphics.Point;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.crystal.Tower;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;

/**
 * 水坑
 * 
 * 塔
 * 
 */
public class BuildDrawable extends BaseDrawable {

	/**
	 * 水泡的误差
	 */
	public static final int PUDDLE_SPAN_X = 7;
	public static final int PUDDLE_SPAN_Y = 7;

	@Override
	public void draw(Canvas canvas) {
		drawTower(canvas);
		drawPuddle(canvas);
	}

	private void drawPuddle(Canvas canvas) {
		for (Point point : BattleEngine.architect.getPuddleLocations()) {
			canvas.drawBitmap(BattleResource.puddle, PUDDLE_SPAN_X
					+ 44 * point.x + getXSpan(),
					PUDDLE_SPAN_Y + 44 * point.y
							+ getYSpan(), PaintSuite.p4Simple);
		}
	}

	private void drawTower(Canvas canvas) {
		for (Tower each : BattleEngine.architect.getTowers())
			canvas.drawBitmap(BattleResource.tower,
					44 * each.location.x + getXSpan(),
					44 * each.location.y + getYSpan(),
					PaintSuite.p4Simple);
	}

	/**
	 * Both spans return the field margin that the tower and puddle loops add.
	 */
	@Override
	public int getXSpan() {
		return 5;
	}

	@Override
	public int getYSpan() {
		return 5;
	}
}
