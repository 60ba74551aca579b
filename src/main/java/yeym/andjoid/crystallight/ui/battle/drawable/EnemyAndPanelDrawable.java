/*
 * Draws running enemies with hp bars, then the enemy home bitmap over them, then the wave panel
 * and its countdown number. The constructor turns the field's source tile into fixed pixel points
 * once, so the field layout must be ready before construction. draw reads the enemy list and the
 * wave state fresh on each frame.
 */
package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.EnemyManager;
import yeym.andjoid.crystallight.engine.EvilNest;
import yeym.andjoid.crystallight.model.enemy.Enemy;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.monster.MonsterFrames;
import yeym.andjoid.crystallight.ui.monster.MonsterResource;

/**
 * 敌人和波数面板
 * 
 */
public class EnemyAndPanelDrawable extends BaseDrawable {
	private EnemyManager enemyManager;
	final static int enemyHomeXSpan = 0;
	final static int enemyHomeYSpan = 6;

	int wavePanelHeight = 0;

	private Bitmap wavePanel;

	private final Point enemyHomeLocation;
	private final Point wavePanelLocation;
	private final Point waveCommingLocation;

	public EnemyAndPanelDrawable() {
		// The panel image is built for the stage's wave count, and its height later limits the
		// slice that draw takes from it.
		wavePanel = BattleResource.createWavePanelImage(BattleEngine.tollGate.getWaveCount());
		wavePanelHeight = wavePanel.getHeight();
		enemyManager = BattleEngine.enemyManager;
		Point enemyHomeLocationTile = BattleEngine.field.locationSource();
		// For example, source tile (0,3) puts the home at (5, 5 + 132 + 6 = 143).
		enemyHomeLocation = new Point(
				enemyHomeLocationTile.x * 44 + 5
						+ enemyHomeXSpan, enemyHomeLocationTile.y
						* 44 + 5 + enemyHomeYSpan);
		// The panel sits two tiles below the source; for source row 3 that is (13, 231), and the
		// countdown text goes at (39, 244).
		wavePanelLocation = new Point(5 + 8,
				5 + 6
						+ (enemyHomeLocationTile.y + 2)
						* 44);

		waveCommingLocation = new Point(5 + 34,
				5 + 19
						+ (enemyHomeLocationTile.y + 2)
						* 44);
	}

	@Override
	public void draw(Canvas canvas) {
		for (Enemy enemy : enemyManager.enemies) {
			// 1 表示存活
			if (enemy.staus == Enemy.STATUS_RUNNING) {

				MonsterFrames mf = MonsterResource.monsterBitmaps[enemy.kind];
				// Top-left corner = centre minus half a 44-pixel tile, plus the monster's own
				// offset and the field margin.
				canvas.drawBitmap(
						mf.getFrame(enemy.getDirection(), enemy.getFrameIndex()),
						enemy.center.x - 22 + mf.xspan
								+ 5, enemy.center.y
								- 22 + mf.yspan
								+ 5,
						PaintSuite.p4Simple);
				if (enemy.damage()) {
					// A 2-pixel bar along the sprite's top edge, 44 * hpPercent wide; for example,
					// 0.5 gives 22 pixels. It is drawn only when damage() is true.
					canvas.drawRect(enemy.center.x - 22 + mf.xspan
							+ 5, enemy.center.y
							- 22 + mf.yspan
							+ 5,
							enemy.center.x - 22 + mf.xspan
									+ 5
									+ 44.0F * enemy.getHpPercent(),
							enemy.center.y - 22 + mf.yspan
									+ 5 + 2,
							PaintSuite.p4HpLine);
				}
			}

		}
		canvas.drawBitmap(BattleResource.enemyHome, enemyHomeLocation.x,
				enemyHomeLocation.y, PaintSuite.p4Simple);

		EvilNest evilNest = BattleEngine.wavePanelManager;
		if (evilNest.hasNextLevel()) {
			if (evilNest.index != 0) {
				// Each wave owns a 38-pixel band of the panel, and the slice is index rows tall;
				// for example, wave 2 with index 10 takes rows 76 to 86. The destination grows
				// upward from the panel point.
				Rect src = new Rect(0, evilNest.currentWave * 38, 25,
						evilNest.currentWave * 38 + evilNest.index);
				int heightSpan = 0;
				// When the slice runs past the bitmap's bottom, the destination bottom is raised
				// by the overflow.
				if (src.bottom > wavePanelHeight)
					heightSpan = src.bottom - wavePanelHeight;
				Rect dst = new Rect(wavePanelLocation.x, wavePanelLocation.y
						- evilNest.index, wavePanelLocation.x + src.width(),
						wavePanelLocation.y - heightSpan);
				canvas.drawBitmap(wavePanel, src, dst, PaintSuite.p4Simple);
			}

			String startNumberText = evilNest.startNumber + "";
			// The x is right-aligned: subtracting the text width makes the number end at
			// waveCommingLocation.x.
			canvas.drawText(
					startNumberText,
					waveCommingLocation.x
							- PaintSuite.p4SmallDight.measureText(startNumberText),
					waveCommingLocation.y,
					PaintSuite.p4SmallDight);
		}

	}

}
