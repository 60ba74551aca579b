/*
 * Routes a screen tap to the battle element under it. Taps are ignored unless
 * ActivityStatus.running is World.YES. Once the battle is won or lost, any tap returns to the map.
 * Otherwise three rectangles are tested in order. The mixture rectangle lies inside the bottom
 * bar, so the map, then mixture, then bar order decides which handler wins. Map taps become
 * 44-pixel cell indices that are matched against abilities, castle, speed cell, enemy home, towers
 * and finally building.
 */
package yeym.andjoid.crystallight.engine;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Iterator;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.model.crystal.Tower;
import yeym.andjoid.crystallight.ui.activity.ActivityStatus;
import yeym.andjoid.crystallight.util.World;

public class TouchHandler {
	public Rect mapArea;
	public Rect mixtrueArea;
	public Rect genTotalArea;

	public TouchHandler() {
		// Rect.contains includes left and top but excludes right and bottom, so x from 5 to 312
		// and y from 5 to 400 count as map taps.
		mapArea = new Rect(5, 5,
				313, 401);
		genTotalArea = new Rect(5, 401,
				5 + 310, 401 + 44);
		mixtrueArea = new Rect(137, 401,
				137 + 46, 401 + 44);
	}

	public void handler(int x, int y) {
		// Only acts when running is World.YES. After defeat or victory, any tap returns to the
		// map.
		if (ActivityStatus.running == World.YES) {
			if (BattleEngine.status == BattleEngine.Status.defeat) {
				CrystalLightActivity.self.doShowMap();
			} else if (BattleEngine.status == BattleEngine.Status.victory) {
				CrystalLightActivity.self.doShowMap();
			} else if (this.mapArea.contains(x, y)) {
				this.mapHandler(x, y);
			} else if (this.mixtrueArea.contains(x, y)) {
				this.mixtureHandler(x, y);
			} else if (this.genTotalArea.contains(x, y)) {
				this.genHandler(x, y);
			}
		}
	}

	private void genHandler(int x, int y) {
		int boxIndex = 0;
		// Boxes right of the mixture cell are shifted 55 pixels. For example, x=100 gives box 2
		// and x=200 gives (200-55)/44 = 3.
		if (x < 160) {
			boxIndex = x / 44;
		} else {
			boxIndex = (x - 55) / 44;
		}
		BattleEngine.desk.boxes[boxIndex].detect();
	}
	private void mixtureHandler(int x, int y) {
		BattleEngine.desk.cuvette.detect();
	}
	public void mapHandler(int x, int y) {
		// With a 5-pixel margin, a tap at (100, 50) falls in cell (2, 1).
		int xIndex = (x - 5) / 44;
		int yIndex = (y - 5) / 44;
		Point[] areas = BattleEngine.field.locationAbilities();
		// Index i of locationAbilities pairs with index i of getContextAbilities, so both arrays
		// must list the menu cells in the same order.
		for (int i = 0; i < areas.length; i++) {
			if (areas[i].equals(xIndex, yIndex)) {
				BattleEngine.abilityManager.getContextAbilities()[i]
						.doHandler();
				return;
			}
		}
		// door
		if (BattleEngine.field.getCastleArea()[1].equals(xIndex, yIndex)) {
			BattleEngine.sheild.tryRepair();
			return;
		}
		// acceralation
		if (BattleEngine.field.locationSpeed().equals(xIndex, yIndex)) {
			BattleEngine.speedManager.swtich();
			return;
		}
		// evil nest
		for (Point evilnest : BattleEngine.field.getEnemyHomeArea()) {
			if (evilnest.equals(xIndex, yIndex)) {
				// Any of the enemy home cells triggers knockDoor on BattleEngine.wavePanelManager.
				BattleEngine.wavePanelManager.knockDoor();
				return;
			}
		}
		// is enable location.
		for (Tower t : BattleEngine.architect.getTowers()) {
			if (t.location.equals(xIndex, yIndex)) {
				t.detect();
				return;
			}
		}
		// Empty cells build only in build mode. In any other mode the tap does nothing.
		if (BattleEngine.architect.isBuildModel()) {
			BattleEngine.architect.build(xIndex, yIndex);
		}
	}
}
