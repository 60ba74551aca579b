/*
 * Checks that a tower holding a crystal fires shots at a fixed interval and range, which psManager
 * carries to enemies, and how towers order by position. Enemies come from enemyAt and sit in the
 * enemy manager's list. Shots are counted in psManager.pses and land as psManager is ticked.
 */
package yeym.andjoid.crystallight.model.crystal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.enemy.Enemy;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TowerTest {

	/**
	 * Places an enemy with 100 hp at a pixel point and lists it, so list order follows the order
	 * of calls.
	 */
	private static Enemy enemyAt(int x, int y) {
		Enemy enemy = new Enemy(1, BattleEngine.field, 100, 5, 3);
		enemy.center.set(x, y);
		BattleEngine.enemyManager.enemies.add(enemy);
		return enemy;
	}

	@Test
	public void aTowerShootsTheFirstEnemyWithinRangeOncePer15Ticks() {
		Battle.start(0);
		// centre (74, 74), range 75, attack 15
		Tower tower = new Tower(1, 1);
		tower.crystal = new Crystal(0, 0);
		// 76 px right of the centre, one pixel past the range.
		Enemy tooFar = enemyAt(150, 74);
		// Exactly 75 px below the centre, on the edge of the range, which still counts.
		Enemy atRange = enemyAt(74, 149);
		// At the centre itself, but listed after atRange, so it is not the one shot.
		Enemy closer = enemyAt(74, 74);
		tower.withTimeGo();
		// The first tick fires at once.
		assertEquals(1, BattleEngine.psManager.pses.size());
		for (int i = 0; i < 14; i++) {
			tower.withTimeGo();
		}
		assertEquals(1, BattleEngine.psManager.pses.size());
		// The fifteenth tick after the first shot fires again.
		tower.withTimeGo();
		assertEquals(2, BattleEngine.psManager.pses.size());
		// both shots fly 75 px at 13 px a tick
		for (int i = 0; i < 6; i++) {
			BattleEngine.psManager.withTimeGo();
		}
		// Six ticks cover 78 px, so both shots have landed and left the list.
		assertEquals(0, BattleEngine.psManager.pses.size());
		assertEquals(100, tooFar.hp);
		// Two hits of 15 take atRange from 100 to 70. The other two enemies are never hit.
		assertEquals(70, atRange.hp);
		assertEquals(100, closer.hp);
	}

	@Test
	public void towersOrderByRowThenColumnEitherWayRound() {
		Tower left = new Tower(1, 4);
		Tower right = new Tower(3, 4);
		// The second argument is compared first, so row 2 sorts before row 4 whatever the column.
		Tower above = new Tower(5, 2);
		// In the same row, the lower first argument sorts first.
		assertTrue(left.compareTo(right) < 0);
		assertTrue(right.compareTo(left) > 0);
		assertTrue(above.compareTo(left) < 0);
		assertTrue(left.compareTo(above) > 0);
	}
}
