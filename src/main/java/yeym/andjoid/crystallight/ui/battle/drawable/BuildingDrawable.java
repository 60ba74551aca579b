package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import yeym.andjoid.crystallight.engine.Architect;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;

/**
 * 建筑点绘制
 * 
 */
public class BuildingDrawable extends BaseDrawable {

	/*
	 * 整个方块的绘制Rect
	 */
	private final Rect tileRect = new Rect(0, 0, 44, 44);

	/**
	 * The outer index is the row (y) and the inner index is the column (x). The width is taken
	 * from row 0, so every row must be at least that long. Red cells are tinted red and all others
	 * green.
	 */
	@Override
	public void draw(Canvas canvas) {
		int[][] mapInfo = BattleEngine.architect.getBuildingMap();
		for (int y = 0; y < mapInfo.length; y++) {
			for (int x = 0; x < mapInfo[0].length; x++) {
				// One Rect is moved to each tile rather than allocating a new one per cell.
				tileRect.offsetTo(x * 44 + 5, y * 44
						+ 5);
				Paint usePaint = PaintSuite.paintForGreen;
				if (mapInfo[y][x] == Architect.red)
					usePaint = PaintSuite.paintForRed;
				canvas.drawRect(tileRect, usePaint);
			}

		}
	}
}
