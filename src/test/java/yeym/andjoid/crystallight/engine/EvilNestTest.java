/*
 * Times the waves that the evil nest, BattleEngine's wavePanelManager, releases on gate 0, and
 * checks how knocking on its door changes game speed. ticks calls only the nest's withTimeGo, so
 * enemies are sent but never move or leave. As a result, enemy counts add up across waves.
 */
package yeym.andjoid.crystallight.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvilNestTest {
	private EvilNest nest;

	@Before
	public void start() {
		Battle.start(0);
		nest = BattleEngine.wavePanelManager;
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++) {
			nest.withTimeGo();
		}
	}

	@Test
	public void theFirstWaveComesAtTick330AndEachNextOne190TicksLater() {
		// After 329 ticks the first wave is still waiting.
		ticks(329);
		assertEquals(0, nest.currentWave);
		assertEquals(0, BattleEngine.enemyManager.enemies.size());
		// Raising the speed here lets the test show that a new wave resets it.
		BattleEngine.speedManager.swtich(SpeedManager.SPEED_9X);
		ticks(1);
		assertEquals(1, nest.currentWave);
		// Six enemies, the count in row 1 of L0G.
		assertEquals(6, BattleEngine.enemyManager.enemies.size());
		// After a wave, the countdown restarts from 190.
		assertEquals(190, nest.startNumber);
		// a new wave brings the game back to normal speed
		assertEquals(SpeedManager.SPEED_COMMON, BattleEngine.speedManager.currentSpeed);
		ticks(189);
		assertEquals(1, nest.currentWave);
		ticks(1);
		assertEquals(2, nest.currentWave);
		// Wave 2 adds its six enemies to the six still listed, because enemies are never ticked
		// here.
		assertEquals(12, BattleEngine.enemyManager.enemies.size());
	}

	@Test
	public void knockingOnTheDoorRunsTheGameNineTimesFasterWhileWavesRemain() {
		nest.knockDoor();
		assertEquals(SpeedManager.SPEED_9X, BattleEngine.speedManager.currentSpeed);
		BattleEngine.speedManager.swtich(SpeedManager.SPEED_COMMON);
		// 16 is the last wave of gate 0, so no waves remain.
		nest.currentWave = 16;
		nest.knockDoor();
		assertEquals(SpeedManager.SPEED_COMMON, BattleEngine.speedManager.currentSpeed);
		// With no waves left, a thousand ticks send nothing.
		ticks(1000);
		assertEquals(16, nest.currentWave);
		assertEquals(0, BattleEngine.enemyManager.enemies.size());
	}
}
