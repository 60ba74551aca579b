/*
 * Checks how a tower shot, Ps, reaches an enemy, damages it and adds to the mana score. Each test
 * builds the shot against the same tower and a freshly built enemy, then steps it one tick at a
 * time with withTimeGo.
 */
package yeym.andjoid.crystallight.model.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.crystal.Crystal;
import yeym.andjoid.crystallight.model.crystal.Tower;

/** A shot from the tower at (1, 1), centre (74, 74), to an enemy 50 px away at (104, 114). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsTest {
	private final Tower tower = new Tower(1, 1);
	private Enemy enemy;

	@Before
	public void start() {
		// Runs first because the enemy is placed on BattleEngine.field and the assertions read
		// static BattleEngine state such as manaFlask and psManager.
		Battle.start(0);
		// The enemy starts with 40 hp. In these tests a hit adds the last argument, 7, to the mana
		// score.
		enemy = new Enemy(1, BattleEngine.field, 40, 5, 7);
		// This places the enemy 30 px right of and 40 px below the tower centre (74, 74), so it is
		// 50 px away.
		enemy.center.set(104, 114);
	}

	/**
	 * Returns the shot after the given number of ticks, so a test can keep stepping it.
	 */
	private Ps shoot(int crystalLevel, int ticks) {
		Ps ps = new Ps(tower, enemy, new Crystal(0, crystalLevel));
		for (int i = 0; i < ticks; i++) {
			ps.withTimeGo();
		}
		return ps;
	}

	@Test
	public void aShotHitsOnItsFourthTickAndScoresTheEnemysAttack() {
		Ps ps = shoot(0, 3);
		assertTrue(ps.alive);
		assertEquals(40, enemy.hp);
		ps.withTimeGo();
		assertFalse(ps.alive);
		// A level-0 shot deals 15 damage.
		assertEquals(25, enemy.hp);
		assertEquals(7, BattleEngine.manaFlask.getCurrentScore());
		assertEquals(1, BattleEngine.psManager.frameObjects.size());
	}

	@Test
	public void aKillAlsoScoresTheRestOfTotalHpOverAttack() {
		// A level-2 shot deals 42 damage, which takes the 40 hp enemy down to -2.
		shoot(2, 4);
		assertEquals(-2, enemy.hp);
		// 7 + 40 % 7
		assertEquals(12, BattleEngine.manaFlask.getCurrentScore());
		// A new shot at the already dead enemy dies after one tick and adds neither damage nor
		// score.
		Ps late = shoot(0, 1);
		assertFalse(late.alive);
		assertEquals(-2, enemy.hp);
		assertEquals(12, BattleEngine.manaFlask.getCurrentScore());
	}
}
