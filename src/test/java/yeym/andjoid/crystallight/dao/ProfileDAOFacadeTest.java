/*
 * Tests how ProfileDAOFacade and ProfileManager store profiles: the seven name slots, a profile's
 * skills, gates and stats, the current slot, and removal. Each test first starts a battle of gate
 * 0 through Battle.start, which also clears the cached current profile, so no profile is chosen at
 * the start.
 */
package yeym.andjoid.crystallight.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.model.profile.Profile;
import yeym.andjoid.crystallight.model.profile.ProfileManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileDAOFacadeTest {
	/**
	 * What the name list shows for a free slot.
	 */
	private static final String E = "Empty";

	@Before
	public void start() {
		Battle.start(0);
	}

	@Test
	public void thereAreSevenSlotsAndANameFillsOnlyItsOwn() {
		assertArrayEquals(new String[] { E, E, E, E, E, E, E }, ProfileManager.getAllName());
		ProfileDAOFacade.saveNewProfileName("Ann", 3);
		assertArrayEquals(new String[] { E, E, E, "Ann", E, E, E }, ProfileManager.getAllName());
		// Saving a name does not choose it: the current index stays -1 and no profile is loaded.
		assertEquals(-1, ProfileDAOFacade.getCurrentProfileNameIndex());
		assertNull(ProfileManager.getCurrentProfile());
	}

	@Test
	public void aSavedProfileLoadsBackTheSame() {
		// Arguments as the asserts read them back: name, five skill levels, skill points, finished
		// gates, open gates and seven stats.
		ProfileDAOFacade.saveProfile(new Profile("Ann", new int[] { 1, 2, 0, 0, 3 }, 4,
				new String[] { "0", "1" }, new String[] { "2", "3" }, new int[] { 10, 20, 3, 40, 50, 60, 70 }));
		Profile loaded = ProfileDAOFacade.loadProfile("Ann");
		assertEquals("Ann", loaded.name);
		assertArrayEquals(new int[] { 1, 2, 0, 0, 3 }, loaded.skillManager.getSkillLevels());
		assertEquals(4, loaded.skillManager.getSkillPoint());
		assertEquals(Arrays.asList("0", "1"), loaded.tollGateManager.overedTollGates);
		assertEquals("2, 3", loaded.tollGateManager.getCanOveredString());
		assertArrayEquals(new int[] { 10, 20, 3, 40, 50, 60, 70 }, loaded.stats.data);
	}

	@Test
	public void aNewProfileHasFiveZeroSkillsAndOnlyGateZeroToPlay() {
		// Loading a name never saved gives defaults, with only gate 0 open.
		Profile fresh = ProfileDAOFacade.loadProfile("Bob");
		assertArrayEquals(new int[5], fresh.skillManager.getSkillLevels());
		assertEquals(0, fresh.skillManager.getSkillPoint());
		assertEquals(Collections.emptyList(), fresh.tollGateManager.overedTollGates);
		assertEquals("0", fresh.tollGateManager.getCanOveredString());
		assertArrayEquals(new int[7], fresh.stats.data);
	}

	@Test
	public void theCurrentProfileIsReloadedFromItsSlotAfterTheCacheIsCleared() {
		ProfileDAOFacade.saveNewProfileName("Bob", 5);
		ProfileManager.setCurrentProfile(5);
		Profile bob = ProfileManager.getCurrentProfile();
		bob.skillManager.add();
		ProfileDAOFacade.saveCurrentProfile();
		// Clearing the cache makes the next get load slot 5 from storage, a new object with the
		// saved points; the one add() shows as 2.
		ProfileManager.removeCurrentProfile();
		Profile again = ProfileManager.getCurrentProfile();
		assertNotSame(bob, again);
		assertEquals("Bob", again.name);
		assertEquals(2, again.skillManager.getSkillPoint());
	}

	@Test
	public void removingTheCurrentProfileEmptiesItsSlotDataAndTheCurrentOne() {
		ProfileDAOFacade.saveNewProfileName("Ann", 1);
		Profile bob = Battle.profile("Bob");
		bob.skillManager.add();
		ProfileDAOFacade.saveCurrentProfile();
		// Best score and play time are saved for gate 0 so the removal can be seen to clear them
		// too.
		ProfileDAOFacade.saveBestSocre("0", 7000, bob);
		ProfileDAOFacade.savePlayTime("0", 4, bob);
		// Battle.profile put Bob in slot 0, so removing it clears his name, data, gate records and
		// the current profile, while Ann in slot 1 stays.
		ProfileDAOFacade.removeProfileName(0);
		assertEquals(Arrays.asList(E, "Ann"), Arrays.asList(ProfileManager.getAllName()).subList(0, 2));
		assertNull(ProfileManager.getCurrentProfile());
		assertEquals(0, ProfileDAOFacade.loadProfile("Bob").skillManager.getSkillPoint());
		assertEquals(0, ProfileDAOFacade.getBestSocre("0", bob));
		assertEquals(0, ProfileDAOFacade.getPlayTime("0", bob));
	}
}
