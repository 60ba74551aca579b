/*
 * Checks how a profile's toll gate manager opens gates as others are finished, grants skill points
 * for new finishes, and keeps finished gates through a profile save and load. newOvered records a
 * gate and recomputes the list that getCanOveredString reports. The tests step through finishes
 * and compare that list after each one.
 */
package yeym.andjoid.crystallight.model.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.dao.ProfileDAOFacade;
import yeym.andjoid.crystallight.model.profile.Profile;
import yeym.andjoid.crystallight.model.profile.ProfileManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleFieldProxyManagerTest {
	private Profile ann;
	private BattleFieldProxyManager gates;

	@Before
	public void start() {
		Battle.start(0);
		ann = Battle.profile("Ann");
		// The manager belongs to the profile, so skill points land on ann.skillManager.
		gates = ann.tollGateManager;
	}

	@Test
	public void finishingAGateOpensTheGatesThatRequireOnlyFinishedOnes() {
		// Before anything is finished, only gate 0 is open.
		assertEquals("0", gates.getCanOveredString());
		// Each pair is the gate finished and the open gates expected afterwards. Finished gates
		// leave the list, and the list is not sorted, as "10, 9" shows.
		String[][] steps = { { "0", "1, 2" }, { "1", "2, 3" }, { "2", "3, 4" }, { "3", "4, 5" },
				{ "4", "5, 7" }, { "5", "7" }, { "7", "6" }, { "6", "8, 9" }, { "8", "10, 9" } };
		for (String[] step : steps) {
			gates.newOvered(step[0]);
			assertEquals(step[0], step[1], gates.getCanOveredString());
		}
		// Finished gates are kept in the order they were finished.
		assertEquals("0, 1, 2, 3, 4, 5, 7, 6, 8", gates.getOveredPersistString());
		// Nine finishes at 2 points each.
		assertEquals(18, ann.skillManager.getSkillPoint());
	}

	@Test
	public void eachGateOfAPageOpensAGateOfTheNext() {
		// Finishing these gates without gate 0 keeps 0 open, and each finish adds one gate: 8
		// opens 10, 9 opens 12, 17 opens 19, 18 opens 21, 27 opens 29 and 28 opens 31.
		String[][] steps = { { "8", "0, 10" }, { "9", "0, 10, 12" }, { "17", "0, 10, 12, 19" },
				{ "18", "0, 10, 12, 19, 21" }, { "27", "0, 10, 12, 19, 21, 29" }, { "28", "0, 10, 12, 19, 21, 29, 31" } };
		for (String[] step : steps) {
			gates.newOvered(step[0]);
			assertEquals(step[0], step[1], gates.getCanOveredString());
		}
	}

	@Test
	public void finishingAGateTwiceGrantsNothing() {
		gates.newOvered("0");
		// A repeat finish is neither listed twice nor paid.
		gates.newOvered("0");
		assertEquals(Arrays.asList("0"), gates.overedTollGates);
		assertEquals(2, ann.skillManager.getSkillPoint());
	}

	@Test
	public void finishedGatesReadBackFromTheProfileStayFinished() {
		gates.newOvered("0");
		gates.newOvered("1");
		ProfileDAOFacade.saveCurrentProfile();
		// Loading profile 0 again builds a new object from the saved data.
		ProfileManager.setCurrentProfile(0);
		Profile loaded = ProfileManager.getCurrentProfile();
		assertNotSame(ann, loaded);
		BattleFieldProxyManager read = loaded.tollGateManager;
		assertEquals(Arrays.asList("0", "1"), read.overedTollGates);
		assertEquals("2, 3", read.getCanOveredString());
		// Gate 1 is already finished, so points stay at 4, the 2 + 2 saved with the profile.
		read.newOvered("1");
		assertEquals(4, loaded.skillManager.getSkillPoint());
		// A new gate still pays 2 and opens gate 4.
		read.newOvered("2");
		assertEquals("3, 4", read.getCanOveredString());
		assertEquals(6, loaded.skillManager.getSkillPoint());
	}
}
