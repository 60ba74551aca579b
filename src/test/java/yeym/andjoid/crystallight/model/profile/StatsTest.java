/*
 * Checks that proposalStatistics adds one battle's counts into the stored stats array.
 */
package yeym.andjoid.crystallight.model.profile;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import yeym.andjoid.crystallight.engine.BattleStatistics;

public class StatsTest {

	@Test
	public void aBattleAddsItsCountsAndOneGamePlayedLeavingTheTollGateEntries() {
		Stats stats = new Stats(new int[] { 100, 200, 3, 40, 5, 6, 7, 8, 9, 10 });
		BattleStatistics battle = new BattleStatistics();
		battle.campaignScore = 1000;
		battle.battleScore = 2000;
		battle.enemyKilled = 30;
		battle.crystalCreated = 4;
		battle.minesCreated = 5;
		battle.towerBuilt = 2;
		stats.proposalStatistics(battle);
		// The scores, kills, crystals, mines and towers add in at indexes 0, 1, 3, 4, 5 and 6.
		// Games played rises from 3 to 4, and the last three entries stay as they were.
		assertArrayEquals(new int[] { 1100, 2200, 4, 70, 9, 11, 9, 8, 9, 10 }, stats.data);
	}
}
