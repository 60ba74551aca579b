/*
 * Draws the battle's moving layer on each frame: vortex sprites, the selection outline with its
 * range circle, the new-wave banner, shots and then frame-object effects. Later items paint over
 * earlier ones. All positions come from the static BattleEngine managers, and this class keeps
 * only the vortex frame counter and the green stroke paint. Tile coordinates become pixels as 5 +
 * 44 * tile.
 */
package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.util.CycleCount;
import yeym.andjoid.crystallight.engine.util.UpCount;
import yeym.andjoid.crystallight.model.battle.FrameObject;
import yeym.andjoid.crystallight.model.crystal.Crystal;
import yeym.andjoid.crystallight.model.crystal.CrystalContainer;
import yeym.andjoid.crystallight.model.crystal.Palm;
import yeym.andjoid.crystallight.model.crystal.Tower;
import yeym.andjoid.crystallight.model.enemy.Ps;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;

/**
 * 动画绘制
 * 
 */
public class AnimationDrawable extends BaseDrawable {
	/**
	 * Frame counter for the vortex animation. drawVortex advances it once per draw call, and its
	 * value indexes BattleResource.vortex.
	 */
	private CycleCount vortexCycle = new CycleCount(5);
	private Paint p4Select;

	public AnimationDrawable() {
		p4Select = new Paint();
		p4Select.setColor(0xff00ff00);
		p4Select.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void draw(Canvas canvas) {
		drawVortex(canvas);
		drawSelect(canvas);
		drawNewWaveFrame(canvas);
		drawPses(canvas);
		drawFrameObjects(canvas);
	}

	private void drawFrameObjects(Canvas canvas) {
		for (FrameObject each : BattleEngine.psManager.frameObjects)
			canvas.drawBitmap(each.getFrame(),
					each.center.x + 5 - each.xspan, each.center.y
							+ 5 - each.yspan, PaintSuite.p4Simple);
	}

	private void drawPses(Canvas canvas) {
		for (Ps each : BattleEngine.psManager.pses) {
			// The +5 is the field margin and the -7 shifts the shot bitmap up and left around its
			// location; for example, location (100,50) draws at (98,48).
			canvas.drawBitmap(BattleResource.shot[each.color],
					each.location.x + 5 - 7, each.location.y + 5 - 7,
					PaintSuite.p4Simple);
		}
	}

	private void drawNewWaveFrame(Canvas canvas) {
		UpCount newWaveFrame = BattleEngine.wavePanelManager.newWaveFrameIndex;
		// Null means no new-wave animation is playing, so nothing is drawn.
		if (newWaveFrame != null) {
			Point enemyHomeTop = BattleEngine.field.getEnemyHomeArea()[0];
			// The y comes from the top tile of the enemy home plus half a tile; for example, top
			// row 3 gives 5 + 132 + 22 = 159. The x is fixed at 5.
			canvas.drawBitmap(BattleResource.newWaveFrames[newWaveFrame.value],
					5, 5 + enemyHomeTop.y
							* 44 + 22, PaintSuite.p4Simple);
		}
	}

	private void drawSelect(Canvas canvas) {
		CrystalContainer container = Palm.getContainer();

		// Returning early here also keeps container.get() below from running on an empty
		// container.
		if (container == null || container.isEmpty())
			return;

		canvas.drawRect(container.getSelectArea(), p4Select);

		if (container instanceof Tower) {
			Tower tower = (Tower) container;
			Crystal crystal = container.get();
			// The circle is centred on the tower, and its radius is the weapon's range in pixels.
			canvas.drawCircle(tower.center.x, tower.center.y,
					crystal.weapon.range,
					PaintSuite.paintForRangeCircle);
		}
	}

	private void drawVortex(Canvas canvas) {
		// Advanced before the loop, so the animation steps once per frame even when there are no
		// vortexes.
		vortexCycle.doCycle();
		for (Point point : BattleEngine.architect.getVortexLocations()) {
			canvas.drawBitmap(BattleResource.vortex[vortexCycle.value],
					5 + 44 * point.x, 5
							+ 44 * point.y, PaintSuite.p4Simple);
		}
	}
}
