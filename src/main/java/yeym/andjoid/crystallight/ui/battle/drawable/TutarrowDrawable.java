/*
 * Shows the tutorial arrow hints, but only when the tollgate id is 0. Each frame it first looks
 * through the six desk boxes. If any box is filled, it sets the place-on-tower flag and returns
 * without drawing. Otherwise it checks DrawableManager's tip flags in a fixed order. Each tip that
 * applies draws the same arrow bitmap at its own fixed position, wrapped in TransformSuite
 * setOccpuy, goTo and comeBack, and then shows a toast. Later tips mostly require the earlier tip
 * flags to be off, so the hints appear one after another.
 */
package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;

import yeym.andjoid.crystallight.R;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.EvilNest;
import yeym.andjoid.crystallight.model.crystal.Palm;
import yeym.andjoid.crystallight.model.crystal.Tower;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.DrawableManager;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.menu.transform.TransformSuite;

/**
 * 
 * 说明：教程箭头提示画板
 */
public class TutarrowDrawable extends BaseDrawable {
	/**
	 * 可放置在水晶塔上标记
	 */
	private boolean isPlacetoTowertip = false;
	/**
	 * 塔上有水晶标记
	 */
	private boolean isHasCrystalOnTower = false;

	@Override
	public void draw(Canvas c) {
		TransformSuite ts = DrawableManager.getTransformSuite();
		// Any other tollgate id falls through the switch, so nothing is drawn.
		switch (BattleEngine.tollgateId) {
		case 0:// 教程
			// 如果当前有水晶，那么可放置于水晶塔上显示
			for (int i = 0; i < 6; i++) {
				// Any filled box sets the place-on-tower flag and returns from draw, so no arrow
				// is drawn after it in that frame. The flag is never cleared here, so it stays
				// set for later frames.
				if (!BattleEngine.desk.boxes[i].isEmpty()) {
					isPlacetoTowertip = true;
					return;
				}
				// The tips below are drawn once a frame, on the first box's turn; the later turns
				// only look for a filled box.
				if (i > 0) continue;
				if (BattleEngine.desk.canFeeds()
						&& DrawableManager.isCreCrystalTip()) {
					// The occupied rectangle is the arrow bitmap's own size, placed at the point
					// where it is drawn, here (56, 396).
					Rect occpuy = new Rect(56, 396, BattleResource.tutarrow
							.getWidth() + 56,
							BattleResource.tutarrow.getHeight() + 396);
					// The occupied area is set before goTo, and comeBack follows the draw, so
					// every arrow draw is bracketed the same way.
					ts.setOccpuy(occpuy);
					ts.goTo(c);
					c.drawBitmap(BattleResource.tutarrow, 56, 396,
							PaintSuite.p4Simple);
					ts.comeBack(c);
					BattleEngine.showToast(R.string.create_crystal);

				}
				// This flag is only set true by the box scan above, so this tip appears only after
				// a box has been filled at least once.
				if (isPlacetoTowertip && DrawableManager.isPlaceCrystalTip()) {
					Rect occpuy = new Rect(99, 176, BattleResource.tutarrow
							.getWidth() + 99,
							BattleResource.tutarrow.getHeight() + 176);
					ts.setOccpuy(occpuy);
					ts.goTo(c);
					c.drawBitmap(BattleResource.tutarrow, 99, 176,
							PaintSuite.p4Simple);
					ts.comeBack(c);
					BattleEngine.showToast(R.string.place_crystal_to_tower);
				}
				EvilNest wave = BattleEngine.wavePanelManager;
				// The wave arrow needs the next level to be available and both crystal tips to be
				// off.
				if (wave.hasNextLevel() && !DrawableManager.isCreCrystalTip()
						&& !DrawableManager.isPlaceCrystalTip()
						&& DrawableManager.isClickWaveTip()) {// 点击波次箭头
					Rect occpuy = new Rect(20, 313, BattleResource.tutarrow
							.getWidth() + 20,
							BattleResource.tutarrow.getHeight() + 313);
					ts.setOccpuy(occpuy);
					ts.goTo(c);
					c.drawBitmap(BattleResource.tutarrow, 20, 269,
							PaintSuite.p4Simple);
					ts.comeBack(c);
					BattleEngine.showToast(R.string.click_wave_increase_score);

				}// 相同水晶指示
				if (!DrawableManager.isCreCrystalTip()
						&& !DrawableManager.isPlaceCrystalTip()
						&& !DrawableManager.isClickWaveTip()
						&& DrawableManager.isMixtureNewCrystal()) {
					// The flag is cleared before the scan, so one filled tower is enough to show
					// the hint this frame.
					isHasCrystalOnTower = false;
					for (Tower tower : BattleEngine.architect.getTowers()) {
						if (!tower.isEmpty()) {
							isHasCrystalOnTower = true;
						}
					}
					// 塔上有水晶 可以显示相同水晶的指示
					if (isHasCrystalOnTower) {
						Rect occpuy = new Rect(142, 405, BattleResource.tutarrow
								.getWidth() + 142,
								BattleResource.tutarrow.getHeight() + 405);
						ts.setOccpuy(occpuy);
						ts.goTo(c);
						c.drawBitmap(BattleResource.tutarrow, 142, 405,
								PaintSuite.p4Simple);
						ts.comeBack(c);
						BattleEngine
								.showToast(R.string.click_same_crystal_to_new_crystal);

						// Cleared again after use, so the build-tower check below does its own
						// scan.
						isHasCrystalOnTower = false;
					}
				}
				// 建造一个塔 的指示
				if (!DrawableManager.isCreCrystalTip()
						&& !DrawableManager.isPlaceCrystalTip()
						&& !DrawableManager.isClickWaveTip()
						&& !DrawableManager.isMixtureNewCrystal()
						&& DrawableManager.isBuildNewTower()
						&& !Palm.snatchCrystal()
						&& BattleEngine.abilityManager.getContextAbilities()[0]
								.canActive()) {
					isHasCrystalOnTower = false;
					for (Tower tower : BattleEngine.architect.getTowers()) {
						if (!tower.isEmpty()) {
							isHasCrystalOnTower = true;
						}
					}
					// 塔上有水晶 可以显示建造的指示
					if (isHasCrystalOnTower) {
						Rect occpuy = new Rect(10, 10, BattleResource.tutarrow
								.getWidth() + 10,
								BattleResource.tutarrow.getHeight() + 10);
						ts.setOccpuy(occpuy);
						ts.goTo(c);
						c.drawBitmap(BattleResource.tutarrow, 10, 10,
								PaintSuite.p4Simple);
						ts.comeBack(c);
						BattleEngine
								.showToast(R.string.click_tower_build_a_tower);
						isHasCrystalOnTower = false;
					}
				}
				// 强化 护盾
				if (DrawableManager.isReinforceShield()
						&& Integer.parseInt(BattleEngine.sheild.getQuantity()) < 50) {
					Rect occpuy = new Rect(269, 54, BattleResource.tutarrow
							.getWidth() + 269,
							BattleResource.tutarrow.getHeight() + 54);
					ts.setOccpuy(occpuy);
					ts.goTo(c);
					c.drawBitmap(BattleResource.tutarrow, 269, 54,
							PaintSuite.p4Simple);
					ts.comeBack(c);
					BattleEngine.showToast(R.string.reinforce_shield_to_protection);
				}
			}
			break;
		}

	}

}
