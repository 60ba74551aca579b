package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.crystal.Box;
import yeym.andjoid.crystallight.model.crystal.Crystal;
import yeym.andjoid.crystallight.model.crystal.CrystalSeed;
import yeym.andjoid.crystallight.model.crystal.Desk;
import yeym.andjoid.crystallight.model.crystal.Tower;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.CrystalResouce;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;

/**
 * 水晶和魔法升级条的绘制
 * 
 */
public class CrystalDrawable extends BaseDrawable {

	/**
	 * These scratch rectangles are shared by every drawTwobar call and are overwritten on each
	 * use.
	 */
	private static Rect barSrc = new Rect();
	private static Rect barDst = new Rect();



	@Override
	public void draw(Canvas canvas) {
		drawCrystalInTower(canvas);
		drawCrystalInBox(canvas);
	}



	

	private static void drawCrystalInTower(Canvas canvas) {
		for (Tower tower : BattleEngine.architect.getTowers()) {
			if (tower.isEmpty())
				continue;
			Crystal crystal = tower.get();

			// The crystal is inset 6 px inside its tile. Tower tile (1,2) gives (44+11, 88+11) =
			// (55, 99).
			int locationX = 44 * tower.location.x
					+ 5 + 6;
			int locationY = 44 * tower.location.y
					+ 5 + 6;
			drawCrystal(canvas, crystal, locationX, locationY);
			drawTwobar(canvas, crystal, locationX, locationY);

			locationX += 19;
			locationY += 32;
			drawAttack(canvas, crystal, locationX, locationY);

		}
	}

	/**
	 * Draws attack as digits: three for 100 and above, otherwise two, so 7 shows as "07". For 345,
	 * the digits 3, 4 and 5 are drawn at x-10, x-3 and x+4. Attack must stay below 1000.
	 */
	private static void drawAttack(Canvas canvas, Crystal crystal,
			int locationX, int locationY) {
		int attack = crystal.weapon.attack;
		if (attack >= 100) {
			canvas.drawBitmap(BattleResource.digital[attack / 100],
					locationX - 10, locationY, PaintSuite.p4Simple);
			canvas.drawBitmap(BattleResource.digital[attack % 100 / 10],
					locationX - 3, locationY, PaintSuite.p4Simple);
			canvas.drawBitmap(BattleResource.digital[attack % 10], locationX + 4,
					locationY, PaintSuite.p4Simple);
		} else {
			canvas.drawBitmap(BattleResource.digital[attack / 10],
					locationX - 7, locationY, PaintSuite.p4Simple);

			canvas.drawBitmap(BattleResource.digital[attack % 10], locationX,
					locationY, PaintSuite.p4Simple);
		}

	}

	/**
	 * Level 0 crystals get no bars. Each level uses a pair of bitmaps: level*2-2 is the base bar,
	 * and level*2-1 is overlaid from the top. The bars hold levels 1 to 4, so level 5 uses level
	 * 4's pair.
	 */
	private static void drawTwobar(Canvas canvas, Crystal crystal,
			int locationX, int locationY) {
		// draw twobar
		if (crystal.level != 0) {
			int barLevel = Math.min(crystal.level, 4);
			// speed
			canvas.drawBitmap(CrystalResouce.speedBar[barLevel * 2 - 2],
					locationX - 5, locationY - 1, PaintSuite.p4Simple);
			// The overlay shrinks as speedPercent grows. At 0.25 it covers (int)(0.75*41) = 30 of
			// 41 px, and at 1 it covers nothing.
			int height = (int) ((1 - crystal.weapon.speedPercent) * 41);
			barSrc.set(0, 0, 15, height);
			barDst.set(locationX - 5, locationY - 1, locationX - 5 + 15,
					locationY - 1 + height);
			canvas.drawBitmap(CrystalResouce.speedBar[barLevel * 2 - 1],
					barSrc, barDst, PaintSuite.p4Simple);

			// range

			canvas.drawBitmap(CrystalResouce.rangeBar[barLevel * 2 - 2],
					locationX + 44 - 17, locationY - 1, PaintSuite.p4Simple);

			// The range bar works the same way but sits 32 px to the right of the speed bar.
			height = (int) ((1 - crystal.weapon.rangePercent) * 41);
			barSrc.set(0, 0, 15, height);
			barDst.set(locationX + 44 - 17, locationY - 1, locationX + 44 - 17
					+ 15, locationY - 1 + height);
			canvas.drawBitmap(CrystalResouce.rangeBar[barLevel * 2 - 1],
					barSrc, barDst, PaintSuite.p4Simple);

		}
	}

	

	private static void drawCrystalInBox(Canvas canvas) {
		// draw crystal in desk
		Desk desk = BattleEngine.desk;
		// There are always six boxes. Boxes 3 to 5 are shifted 54 px right, leaving room for the
		// cuvette at x 142. Box 4 starts at 1+176+54 = 231.
		for (int i = 0; i < 6; i++) {
			Box box = desk.boxes[i];
			// 如果box中存在seed则绘制生成中的水晶
			if (box.seed != null) {
				// The seed's energy is used directly as the alpha value. The shared paint's alpha
				// is restored afterwards so later draws are not faded.
				int alphaBack = PaintSuite.p4Simple.getAlpha();
				CrystalSeed seed = box.seed;
				PaintSuite.p4Simple.setAlpha(seed.getEnegy());
				canvas.drawBitmap(BattleResource.genCrystalBitmaps[seed.color],
						1 + i * 44 + (i >= 3 ? 54 : 0), 401,
						PaintSuite.p4Simple);
				PaintSuite.p4Simple.setAlpha(alphaBack);
			}

			// A box can show a growing seed and a crystal in the same frame.
			if (box.isEmpty())
				continue;
			Crystal crystal = box.get();

			int locationX = 1 + i * 44 + 4 + (i >= 3 ? 54 : 0);
			int locationY = 401 + 4;

			drawCrystal(canvas, crystal, locationX, locationY);
		}

		if (!desk.cuvette.isEmpty()) {
			Crystal crystal = desk.cuvette.get();
			int locationX = 4 + 138;
			int locationY = 401 + 4;
			drawCrystal(canvas, crystal, locationX, locationY);

			locationX += 19;
			locationY += 31;
			drawAttack(canvas, crystal, locationX, locationY);
		}

	}

	/**
	 * 绘制一颗水晶
	 * 
	 * @param canvas
	 * @param crystal
	 * @param locationX
	 * @param locationY
	 */
	private static void drawCrystal(Canvas canvas, Crystal crystal,
			int locationX, int locationY) {
		// Level 0 uses the plain rect bitmap. Higher levels index crystalPart at level*16 +
		// color*4; for example, level 2 with colour 1 gives 36. The 64 frames end with level 3,
		// so levels 4 and 5 use the level-3 frames of their colour. A failed lookup prints a
		// stack trace and skips the crystal.
		if(crystal.level==0)
			canvas.drawBitmap(CrystalResouce.rect[crystal.color], locationX,
					locationY, PaintSuite.p4Simple);
		else {
			int index=Math.min(crystal.level, 3) * 16 + crystal.color * 4;
			try {
				canvas.drawBitmap(CrystalResouce.crystalPart.get(index), locationX,
						locationY, PaintSuite.p4Simple);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
