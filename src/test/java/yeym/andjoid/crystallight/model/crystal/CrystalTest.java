/*
 * Checks how mixing two crystals of one colour sets level, attack and the range and speed
 * upgrades, what CrystalFactory charges, and the upgrade caps in UpgradeSystem. The asserts show
 * upgrade levels adding up when crystals mix. Each range or speed percent equals those levels over
 * a cap, which the asserts put at 3, 6, 12 and 24 for crystal levels 1, 2, 3 and 5. Attack figures
 * start from the colour and level table above and are truncated to ints.
 */
package yeym.andjoid.crystallight.model.crystal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.util.UpCount;

/** Attacks by colour (red 0, blue 3) and level 0 to 4: red 15 25 42 71 119, blue 12 20 33 65 101. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrystalTest {

	@Before
	public void start() {
		Battle.start(0);
	}

	/** Ticks until the counter alarms. */
	static int period(UpCount count) {
		// Counts calls to upToAlram until one returns true, counting the alarming call, so a
		// counter that alarms on its first call gives 1. It advances the counter it reads.
		int ticks = 1;
		while (!count.upToAlram()) {
			ticks++;
		}
		return ticks;
	}

	/**
	 * Builds a crystal with its upgrade levels set directly, bypassing UpgradeSystem and its mana.
	 */
	private static Crystal crystal(int color, int level, int rangeLevel, int speedLevel) {
		Crystal crystal = new Crystal(color, level);
		crystal.rangeLevel = rangeLevel;
		crystal.speedLevel = speedLevel;
		return crystal;
	}

	@Test
	public void equalLevelsRiseOneLevelWith83PercentOfTheSummedAttackAndPoolUpgrades() {
		Crystal crystal = crystal(0, 1, 1, 2);
		// Red levels 1 and 1: 25 + 25 = 50, times 0.83 is 41.5, kept as 41.
		crystal.doMixture(crystal(0, 1, 2, 4));
		assertEquals(2, crystal.level);
		assertEquals(41, crystal.weapon.attack);
		// Range levels 1 + 2 and speed levels 2 + 4.
		assertEquals(3, crystal.rangeLevel);
		assertEquals(84, crystal.weapon.range);
		// Range 3 of a cap of 6 at level 2 gives 0.5, and speed 6 of 6 gives 1.
		assertEquals(0.5f, crystal.weapon.rangePercent, 0f);
		assertEquals(6, crystal.speedLevel);
		assertEquals(1f, crystal.weapon.speedPercent, 0f);
		assertEquals(12, period(crystal.weapon.attackCount));
	}

	@Test
	public void aHigherCrystalKeepsItsLevelAndTakesLessFromTheLowerOne() {
		Crystal crystal = crystal(3, 3, 5, 4);
		// Range 5 + 1 and speed 4 + 2 each give 6 of 12, so 0.5.
		crystal.doMixture(crystal(3, 1, 1, 2));
		assertEquals(3, crystal.level);
		// 20 * 0.7 + 65 * 0.9
		assertEquals(72, crystal.weapon.attack);
		assertEquals(93, crystal.weapon.range);
		assertEquals(0.5f, crystal.weapon.rangePercent, 0f);
		assertEquals(0.5f, crystal.weapon.speedPercent, 0f);
		assertEquals(12, period(crystal.weapon.attackCount));
	}

	@Test
	public void aLowerCrystalTakesTheHigherLevel() {
		Crystal crystal = crystal(3, 2, 0, 0);
		crystal.doMixture(crystal(3, 3, 3, 0));
		assertEquals(3, crystal.level);
		// 33 * 0.8 + 65 * 0.9
		assertEquals(84, crystal.weapon.attack);
		assertEquals(84, crystal.weapon.range);
		// 3 range levels of the cap of 12 at level 3.
		assertEquals(0.25f, crystal.weapon.rangePercent, 0f);
	}

	@Test
	public void twoLevelFiveCrystalsStayAtLevelFive() {
		Crystal first = new Crystal(0, 4);
		first.doMixture(new Crystal(0, 4));
		Crystal second = new Crystal(0, 4);
		second.doMixture(new Crystal(0, 4));
		assertEquals(5, first.level);
		// 119 + 119 = 238, times 0.83 is 197.5, kept as 197.
		assertEquals(197, first.weapon.attack);
		first.doMixture(second);
		assertEquals(5, first.level);
		// 197 + 197 = 394, and 354 is 0.9 of that, truncated from 354.6.
		assertEquals(354, first.weapon.attack);
	}

	@Test
	public void theFactoryMakesTheLevelOfTheFirstManaThresholdMetAndChargesItsCost() {
		Battle.mana(450);
		// 450 mana meets the level 1 price of 300 first, leaving 150.
		Crystal crystal = CrystalFactory.create(2);
		assertEquals(1, crystal.level);
		assertEquals(2, crystal.color);
		assertEquals(18, crystal.weapon.attack);
		assertEquals(150, BattleEngine.manaFlask.getCurrent());
		// The 150 left buys level 0 and empties the flask.
		assertEquals(0, CrystalFactory.create(2).level);
		assertEquals(0, BattleEngine.manaFlask.getCurrent());
		Battle.mana(149);
		// Below every threshold, create returns null and charges nothing.
		assertNull(CrystalFactory.create(2));
		assertEquals(149, BattleEngine.manaFlask.getCurrent());
	}

	@Test
	public void speedUpgradesCostByLevelAndStopAtTheLevelsCap() {
		Crystal crystal = new Crystal(0, 1);
		for (int i = 0; i < 3; i++) {
			assertTrue(UpgradeSystem.canSpeedUpdate(crystal));
			UpgradeSystem.upgradeSpeed(crystal);
		}
		assertEquals(100, BattleEngine.manaFlask.getCurrent());
		assertEquals(3, crystal.speedLevel);
		assertEquals(1f, crystal.weapon.speedPercent, 0f);
		// At full speed a level 1 crystal's counter alarms every 14 ticks.
		assertEquals(14, period(crystal.weapon.attackCount));
		// Three levels is the cap at level 1, so a fourth upgrade is refused and throws without
		// taking mana.
		assertFalse(UpgradeSystem.canSpeedUpdate(crystal));
		assertThrows(IllegalStateException.class, () -> UpgradeSystem.upgradeSpeed(crystal));
		assertEquals(100, BattleEngine.manaFlask.getCurrent());
	}

	@Test
	public void rangeUpgradesAboveLevelFourCost400OfTwentyFourLevels() {
		Crystal crystal = new Crystal(0, 4);
		// Two level 4 crystals make a level 5 crystal.
		crystal.doMixture(new Crystal(0, 4));
		Battle.mana(399);
		assertFalse(UpgradeSystem.canRangeUpdate(crystal));
		// A range upgrade at level 5 costs exactly 400.
		Battle.mana(400);
		assertTrue(UpgradeSystem.canRangeUpdate(crystal));
		UpgradeSystem.upgradeRange(crystal);
		assertEquals(0, BattleEngine.manaFlask.getCurrent());
		assertEquals(78, crystal.weapon.range);
		// One level out of the 24 that level 5 allows.
		assertEquals(1 / 24f, crystal.weapon.rangePercent, 0f);
	}
}
