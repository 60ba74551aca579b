package yeym.andjoid.crystallight.model.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.engine.BattleEngine;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnemyTest {

	@Test
	public void anEnemyWaitsThenWalksThePathTwoPixelsATickUntilItWins() {
		// level 7: door (0, 7), path R R U U U U R R U U R R D D D L D D D R
		Battle.start(7);
		Enemy enemy = new Enemy(1, BattleEngine.field, 100, 5, 3);
		enemy.wait = 2;
		enemy.withTimeGo();
		enemy.withTimeGo();
		assertEquals(new Point(22, 330), enemy.center);
		enemy.withTimeGo();
		assertEquals(new Point(24, 330), enemy.center);
		// 22 ticks a tile: two tiles right, then up
		for (int i = 3; i < 68; i++) {
			enemy.withTimeGo();
		}
		assertEquals(new Point(110, 286), enemy.center);
		assertEquals(new Point(0, -2), enemy.lastMove);
		assertEquals(1, enemy.getDirection());
		for (int i = 68; i < 441; i++) {
			enemy.withTimeGo();
		}
		assertFalse(enemy.isWin());
		enemy.withTimeGo();
		assertTrue(enemy.isWin());
		assertEquals(new Point(286, 330), enemy.center);
	}
}
