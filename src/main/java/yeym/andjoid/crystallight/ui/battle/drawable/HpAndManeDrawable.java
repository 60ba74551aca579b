/*
 * Draws the castle's shield text, a mana bar cut to the fill fraction, the current/max mana text,
 * and the score when it is positive. The castle text point is fixed once in the constructor from
 * element 1 of the castle area. Each text is centred by subtracting half its measured width.
 */
package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.ManaFlask;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;

/**
 * 城堡生命部分绘制<br/>
 * 蓝条部分绘制
 * 
 */
public class HpAndManeDrawable extends BaseDrawable {
	final Point hpTextLocationAbout= new Point();

	/**
	 * The full bar width is 196 pixels.
	 */
	final int maneBarTotalLength = 98 * 2;
	final Point maneBarLocationAbout = new Point(11, 451);
	final Point maneNumberLocationAbout = new Point(110, 465);
	final Point maneCurrentScoreLocationAbout = new Point(270, 465);

	private final Rect manaBarRect = new Rect();
	private final Rect manaBarToRect = new Rect();

	public HpAndManeDrawable() {
		Point door = BattleEngine.field.getCastleArea()[1];
		// For example, door tile (8,2) gives (9 * 44 - 18, 88 + 24) = (378, 112).
		hpTextLocationAbout.set((door.x + 1) * 44 - 18,door.y * 44+5 + 19 );
	}

	@Override
	public void draw(Canvas canvas) {
		// draw life
		String text = BattleEngine.sheild.getQuantity();

		canvas.drawText(text, hpTextLocationAbout.x - PaintSuite.paint4T16.measureText(text) / 2,
				hpTextLocationAbout.y,
				PaintSuite.paint4T16);

		// draw mane and mane monitor
		ManaFlask maneManager = BattleEngine.manaFlask;
		int currentMane = maneManager.getCurrent();
		float percent = maneManager.getPercent();

		// At zero or below no bar is drawn, which also avoids an empty rect.
		if (percent > 0) {
			// For example, 0.5 gives 98 pixels. The source and destination have the same width, so
			// the bitmap is cropped, not stretched.
			int drawLength = (int) (maneBarTotalLength * percent);
			// An exception here is printed and the frame still draws the text below.
			try{
			manaBarRect.set(0, 0, drawLength, 18);
			manaBarToRect.set(maneBarLocationAbout.x, maneBarLocationAbout.y,
					maneBarLocationAbout.x + drawLength, maneBarLocationAbout.y
							+ 18);
			canvas.drawBitmap(BattleResource.manaBar, manaBarRect,
					manaBarToRect, PaintSuite.p4Simple);
			}catch (Exception ex){ ex.printStackTrace();}
		}
		text = currentMane + " / " + maneManager.getMax();
		canvas.drawText(text, maneNumberLocationAbout.x
				- PaintSuite.paint4T16.measureText(text) / 2, maneNumberLocationAbout.y,
				PaintSuite.paint4T16);

		int score = maneManager.getCurrentScore();
		// The score is drawn only when it is positive.
		if (score > 0) {
			canvas.drawText(
					score + "",
					maneCurrentScoreLocationAbout.x
							- PaintSuite.paint4T16.measureText(score + "") / 2,
					maneCurrentScoreLocationAbout.y, PaintSuite.paint4T16);
		}

	}

}
