/*
 * Checks how a root tick of BattleEngine ends a battle on toll gate 0, and what it records for the
 * profile. Setup moves the wave counter to the last wave, so only a living enemy or a broken
 * shield can hold off the end. The tests seed the best score and play time through
 * ProfileDAOFacade and then call withTimeGoRoot. After that they read the status, the flask score,
 * the campaign statistics and the profile saved under the name.
 */
package yeym.andjoid.crystallight.engine;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.dao.ProfileDAOFacade;
import yeym.andjoid.crystallight.model.enemy.Enemy;
import yeym.andjoid.crystallight.model.profile.Profile;
import yeym.andjoid.crystallight.model.profile.Stats;

/** Toll gate 0 has 16 waves and a golden score of 5000. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleEngineTest {
	private Profile ann;

	@Before
	public void start() {
		Battle.start(0);
		ann = Battle.profile("Ann");
		// Wave 16 is the last wave of gate 0, so a tick with no enemies left ends in victory.
		BattleEngine.wavePanelManager.currentWave = 16;
	}

	@Test
	public void winningBeatsTheOldBestAndRecordsTheGate() {
		ProfileDAOFacade.saveBestSocre("0", 4000, ann);
		ProfileDAOFacade.savePlayTime("0", 2, ann);
		Enemy enemy = new Enemy(1, BattleEngine.field, 9, 8, 9);
		// A wait of 1000 keeps the enemy listed through the next tick, so the battle keeps
		// running.
		enemy.wait = 1000;
		BattleEngine.enemyManager.enemies.add(enemy);
		BattleEngine.withTimeGoRoot();
		assertEquals(BattleEngine.Status.running, BattleEngine.status);
		// Emptying the list lets the next tick declare victory.
		BattleEngine.enemyManager.enemies.clear();
		BattleEngine.withTimeGoRoot();
		assertEquals(BattleEngine.Status.victory, BattleEngine.status);
		// the golden score of the gate is added
		assertEquals(5000, BattleEngine.manaFlask.getCurrentScore());
		// 5000 beats the stored 4000 and becomes the best, and the play time rises from 2 to 3.
		assertEquals(5000, ProfileDAOFacade.getBestSocre("0", ann));
		assertEquals(3, ProfileDAOFacade.getPlayTime("0", ann));
		// the old best leaves the campaign score and the new one enters it
		assertEquals(1000, BattleEngine.statistics.campaignScore);
		Profile saved = ProfileDAOFacade.loadProfile("Ann");
		assertEquals(1000, saved.stats.get(Stats.CAMPAIGN_SCORE));
		assertEquals(1, saved.stats.get(Stats.GAMES_PLAYED));
		assertEquals(Arrays.asList("0"), saved.tollGateManager.overedTollGates);
		// Finishing gate 0 opens gates 1 and 2 and is worth 2 skill points.
		assertEquals("1, 2", saved.tollGateManager.getCanOveredString());
		assertEquals(2, saved.skillManager.getSkillPoint());
		// A further tick after victory records nothing more, so the play time stays at 3.
		BattleEngine.withTimeGoRoot();
		assertEquals(3, ProfileDAOFacade.getPlayTime("0", ann));
	}

	@Test
	public void winningBelowTheBestKeepsItButCountsTheWin() {
		// A stored best of 6000 is above the 5000 this win earns.
		ProfileDAOFacade.saveBestSocre("0", 6000, ann);
		BattleEngine.withTimeGoRoot();
		assertEquals(BattleEngine.Status.victory, BattleEngine.status);
		assertEquals(6000, ProfileDAOFacade.getBestSocre("0", ann));
		assertEquals(1, ProfileDAOFacade.getPlayTime("0", ann));
		assertEquals("the campaign score holds the best once", 0, BattleEngine.statistics.campaignScore);
	}

	@Test
	public void aBrokenShieldLosesEvenAfterTheLastWave() {
		// Taking all 50 points the shield starts with breaks it.
		BattleEngine.sheild.hit(50);
		BattleEngine.withTimeGoRoot();
		assertEquals(BattleEngine.Status.defeat, BattleEngine.status);
		// A defeat adds no play time and finishes no gate, even though the last wave was reached.
		assertEquals(0, ProfileDAOFacade.getPlayTime("0", ann));
		assertEquals(0, ann.tollGateManager.overedTollGates.size());
	}
}
