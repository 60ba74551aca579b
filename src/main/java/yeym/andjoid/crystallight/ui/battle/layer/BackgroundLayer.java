/*
 * Builds the battle background once through the BaseLayer cache. The field's ground grid is laid
 * out as 44 px cells starting at (5, 5). Non-negative cells are ground tiles that may carry
 * overlays. Negative cells are road tiles, chosen by which neighbours are also road. The castle,
 * its shield and the rows of non-buildable markers are then painted on top. Each step paints over
 * the ones before it, so the call order in draw sets the stacking.
 */
package yeym.andjoid.crystallight.ui.battle.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.battle.Ability;
import yeym.andjoid.crystallight.model.battle.Tile;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseLayer;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.util.World;

/**
 * 
 * 说明：主要绘制 绘制边界跟 游戏地图 图层</br>
 */
public class BackgroundLayer extends BaseLayer {
	//基准位置
	static final int startX = 5, startY = 5;
	/**
	 * For a horizontal castle these two offsets are swapped between the axes.
	 */
	static final int castleXSpan = 30;
	static final int castleYSpan = -1;

	@Override
	protected void draw(Canvas c) {
		drawBorder(c);

		drawManabarBorder(c);

		drawGround(c);

		drawOverlay(c);

		drawCastleHome(c);

		drawMSShield(c);
		
		drawCannotBoxAndMixture(c);
	}

	private static void drawBorder(Canvas c) {
		c.drawBitmap(BattleResource.ram1, 0, 0, PaintSuite.p4Simple);
		c.drawBitmap(BattleResource.ram2, 0, startY, PaintSuite.p4Simple);
		c.drawBitmap(BattleResource.ram3, World.SCREEN_WIDTH - 5, 5, PaintSuite.p4Simple);
		c.drawBitmap(BattleResource.ram1, 0, World.SCREEN_HEIGHT - 5, PaintSuite.p4Simple);
	}
	
	private static void drawManabarBorder(Canvas c) {
		//menu的背景
		c.drawBitmap(BattleResource.manabarBorder, 0, 445, PaintSuite.p4Simple);
	}

	private static void drawGround(Canvas c) {
		// Row i maps to y and column j maps to x, each at startX/startY + index * 44.
		int[][] groudData = BattleEngine.field.groudData();

		for (int i = 0; i < groudData.length; i++) {
			for (int j = 0; j < groudData[0].length; j++) {
				int gd = groudData[i][j];
				if (gd >= 0) {
					// The last digit selects the tile, offset by GROUND_A (8) into the map's tile
					// set. For example, gd 1234 gives tile 12.
					int tileType = gd % 10;
					c.drawBitmap(BattleResource.getTile(BattleEngine.field
							.getMapType(), tileType + Tile.GROUND_A),
							startX + j * 44, startY + i
									* 44,
							PaintSuite.p4Simple);

				} else if (gd < 0) {
					// 根据四周是否为路 选择路面贴图
					boolean west = j == 0 ? false : (groudData[i][j - 1] < 0);
					boolean north = i == 0 ? false : (groudData[i - 1][j] < 0);
					boolean east = j == 6 ? false : (groudData[i][j + 1] < 0);
					boolean south = i == 8 ? false : (groudData[i + 1][j] < 0);
					int tiletype = Tile.getTileType(west, north, east, south);
					// When getTileType returns -1, no road bitmap is drawn and the border or
					// underlying paint shows through.
					if (-1 != tiletype) {
						Bitmap tile = BattleResource.getTile(
								BattleEngine.field.getMapType(), tiletype);
						c.drawBitmap(tile, startX + j * 44,
								startY + i * 44,
								PaintSuite.p4Simple);
					}
				}
			}
		}

	}

	private static void drawCastleHome(Canvas c) {
		Point castleLocation = BattleEngine.field.castleLocation();
		Bitmap castle;
		// Direction 0 uses the vertical bitmap, shifted 30 px in x and -1 px in y. Any other
		// direction uses the horizontal bitmap with the shifts swapped.
		if (BattleEngine.field.castleDirection() == 0) {
			castle = BattleResource.castleV;
		} else {
			castle = BattleResource.castleH;
		}
		if (BattleEngine.field.castleDirection() == 0) {
			c.drawBitmap(
					castle,
					startX + castleLocation.x * 44
							+ castleXSpan,
					startY + castleLocation.y * 44
							+ castleYSpan, PaintSuite.p4Simple);
		} else {
			c.drawBitmap(
					castle,
					startX + castleLocation.x * 44
							+ castleYSpan,
					startY + castleLocation.y * 44
							+ castleXSpan, PaintSuite.p4Simple);
		}

	}

	/**
	 * 城堡护盾
	 * 
	 * @param c
	 */
	private static void drawMSShield(Canvas c) {
		Point castleLocation = BattleEngine.field.castleLocation();
		// 护盾位于城堡右下方一格
		int x = castleLocation.x + 1;
		int y = castleLocation.y + 1;
		// For example, a castle at (2, 3) puts the shield in cell (3, 4), drawn at (5 + 132 + 3, 5
		// + 176 + 3) = (140, 184).
		c.drawBitmap(BattleResource.msShield, startX + x
				* 44 + 3, startY + y
				* 44 + 3, PaintSuite.p4Simple);
	}

	/**
	 * 绘制 地图的 装饰层
	 * 
	 * @param c
	 */
	private void drawOverlay(Canvas c) {

		int[][] groudData = BattleEngine.field.groudData();
		for (int i = 0; i < groudData.length; i++) {
			for (int j = 0; j < groudData[0].length; j++) {
				int gd = groudData[i][j];
				if (gd >= 0) {
					// The tens and hundreds digits pick the overlay. For example, gd 1234 gives
					// (234) / 10 = 23, so overlay[23] is used. A level of 0 draws nothing.
					int level = (gd % 1000) / 10;
					if (level != 0) {
						c.drawBitmap(BattleResource.overlay[level], startX + j
								* 44, startY + i
								* 44, PaintSuite.p4Simple);
					}
				}
			}
		}
	}
	
	/**
	 * 绘制 不能建造合成的 地板
	 * @param c
	 */
	private void drawCannotBoxAndMixture(Canvas c){
		Bitmap cannotboxn = BattleResource.get(-Ability.GENM);
		// 不能建造的地板
		for (int i = 0; i < 3; i++) {
			// The first three markers go at x = 1, 45 and 89, at y 401.
			c.drawBitmap(cannotboxn, (i * 44 + 1), 401, PaintSuite.p4Simple);
		}
		

		Bitmap cannotmixture = BattleResource.get(Ability.MIXTURE);
		// The mixture marker sits at x 133, just after the first three markers.
		c.drawBitmap(cannotmixture, 133, 401, PaintSuite.p4Simple);

		for (int i = 0; i < 3; i++) {
			// The second group is moved right by an extra 54 px, so these markers land at x = 187,
			// 231 and 275.
			c.drawBitmap(cannotboxn, ((i + 3) * 44 + 54 + 1), 401,
					PaintSuite.p4Simple);
		}
	}

}
