/*
 * Checks that trySkillUp spends skill points and stops at level five. It also checks that
 * trySkillUp refuses a skill the player can't afford or one that doesn't exist, and that every
 * state is saved to the stored profile.
 */
package yeym.andjoid.crystallight.model.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.dao.ProfileDAOFacade;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkillManagerTest {
	private SkillManager skills;

	@Before
	public void start() {
		Battle.start(0);
		// Saves levels 3 and 4 on the first two of five skills, with 11 points, before fetching
		// the profile through Battle.profile.
		ProfileDAOFacade.saveProfile(new Profile("Ann", new int[] { 3, 4, 0, 0, 0 }, 11, new String[0],
				new String[] { "0" }, new int[7]));
		skills = Battle.profile("Ann").skillManager;
	}

	/**
	 * Compares the points and levels on the live manager and on a newly loaded profile, so each
	 * change must also be saved.
	 */
	private void assertSkills(int points, int... levels) {
		assertEquals(points, skills.getSkillPoint());
		assertArrayEquals(levels, skills.getSkillLevels());
		SkillManager saved = ProfileDAOFacade.loadProfile("Ann").skillManager;
		assertEquals(points, saved.getSkillPoint());
		assertArrayEquals(levels, saved.getSkillLevels());
	}

	@Test
	public void aLevelCostsItsLevelPlusTwoPointsUpToFiveAndIsSaved() {
		// Going from level 4 to 5 costs 4 + 2 = 6 points, so 11 drops to 5.
		skills.trySkillUp(1);
		assertSkills(5, 3, 5, 0, 0, 0);
		// At level 5 the skill can't rise, so nothing changes.
		skills.trySkillUp(1);
		assertSkills(5, 3, 5, 0, 0, 0);
		// Going from level 3 to 4 costs 5 points, which leaves 0.
		skills.trySkillUp(0);
		assertSkills(0, 4, 5, 0, 0, 0);
		// Skill 2 would cost 2 points with none left, and index 5 lies past the five skills, so
		// both calls leave everything unchanged.
		skills.trySkillUp(2);
		skills.trySkillUp(5);
		assertSkills(0, 4, 5, 0, 0, 0);
	}
}
