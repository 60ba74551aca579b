/*
 * Checks how the enemy manager turns a row of the wave table into enemies, and how it picks rows
 * for waves past the table's end. It also checks what a tick does to enemies that reach the castle
 * or die. sendWave restarts the battle on any gate through BattleEngine.start, which clears
 * earlier enemies and score before newWaveGo fills the list. The tests then call withTimeGo
 * directly and read the shield, the flask and the statistics.
 */
package yeym.andjoid.crystallight.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.Play;
import yeym.andjoid.crystallight.model.enemy.Enemy;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnemyManagerTest {
	/**
	 * The play from Battle.start, kept for its activity when a test restarts the engine on another
	 * gate.
	 */
	private Play play;

	@Before
	public void start() {
		play = Battle.start(0);
	}

	/** Starts the battle of the toll gate anew and sends the wave. */
	private void sendWave(int tollGate, int wave) {
		BattleEngine.start(tollGate, play.activity);
		BattleEngine.enemyManager.newWaveGo(wave);
	}

	/**
	 * Checks every sent enemy against the row's kind, hp, mana and attack. The i-th enemy waits i
	 * * 10 ticks, so the last of a six-enemy wave waits 50.
	 */
	private static void assertWave(int count, int kind, int hp, int mana, int attack) {
		assertEquals(count, BattleEngine.enemyManager.enemies.size());
		for (int i = 0; i < count; i++) {
			Enemy enemy = BattleEngine.enemyManager.enemies.get(i);
			assertEquals(kind, enemy.kind);
			assertEquals(hp, enemy.totalHp);
			assertEquals(mana, enemy.mana);
			assertEquals(attack, enemy.attack);
			assertEquals(i * 10, enemy.wait);
		}
		// each enemy sent adds its attack to the score
		assertEquals(count * attack, BattleEngine.manaFlask.getCurrentScore());
	}

	@Test
	public void aWaveSendsTheRowsCountOfItsKindWithItsHpManaAndAttackTenTicksApart() {
		// L0G row 1: {3, 6, 11, 8, 9}
		sendWave(0, 1);
		// Count 6, kind 3, hp 11, mana 8 and attack 9, which shows the row order is kind, count,
		// hp, mana, attack.
		assertWave(6, 3, 11, 8, 9);
		// L18G row 32: {11, 18, 100, 14, 14}, as hard as the waves around it
		sendWave(18, 22);
		assertWave(18, 11, 100, 14, 14);
	}

	@Test
	public void wavesPastTheTableEndCountBackFromItsEnd() {
		// id 25 has 70 rows (L19G); wave 70 takes the last row, 70 - 70 % 70 - 1 = 69:
		// {8, 34, 188, 21, 21}, and wave 71 the one before it, 68: {7, 34, 186, 21, 21}
		sendWave(25, 70);
		assertWave(34, 8, 188, 21, 21);
		sendWave(25, 71);
		assertWave(34, 7, 186, 21, 21);
	}

	@Test
	public void anEnemyAtTheEndOfThePathHitsTheShieldAndLeaves() {
		Enemy enemy = new Enemy(1, BattleEngine.field, 9, 8, 9);
		BattleEngine.enemyManager.enemies.add(enemy);
		// 12 path steps of 44 px at 2 px a tick
		for (int i = 0; i < 263; i++) {
			BattleEngine.enemyManager.withTimeGo();
		}
		// 263 ticks is one short of the 264 that 12 * 44 / 2 gives, so the enemy is still listed
		// and the shield is untouched.
		assertEquals(1, BattleEngine.enemyManager.enemies.size());
		assertEquals("50", BattleEngine.sheild.getQuantity());
		// On tick 264 the enemy reaches the end, leaves the list and takes 9 off the shield.
		BattleEngine.enemyManager.withTimeGo();
		assertEquals(0, BattleEngine.enemyManager.enemies.size());
		assertEquals("41", BattleEngine.sheild.getQuantity());
		// It stops at x 22 and y 6 * 44 + 22, the centre of the tile at column 0, row 6, with 44
		// px tiles.
		assertEquals(22, enemy.center.x);
		assertEquals(6 * 44 + 22, enemy.center.y);
	}

	@Test
	public void aDeadEnemyLeavesItsManaUpToTheFlasksMaxAndCountsAsKilled() {
		Enemy enemy = new Enemy(1, BattleEngine.field, 9, 30, 9);
		// Zero hp marks the enemy as dead before any tick.
		enemy.hp = 0;
		BattleEngine.enemyManager.enemies.add(enemy);
		// Sets the flask to 790, 10 short of the 800 cap the test expects.
		Battle.mana(790);
		BattleEngine.enemyManager.withTimeGo();
		assertEquals(0, BattleEngine.enemyManager.enemies.size());
		// 790 + 30 would be 820, but the flask holds no more than 800.
		assertEquals(800, BattleEngine.manaFlask.getCurrent());
		assertEquals(1, BattleEngine.statistics.enemyKilled);
		// The kill also adds one frame object to psManager.
		assertEquals(1, BattleEngine.psManager.frameObjects.size());
	}
}
