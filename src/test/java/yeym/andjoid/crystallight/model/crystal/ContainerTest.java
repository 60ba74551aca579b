/*
 * Checks how taps move crystals: Palm holds the container picked first, and a second tap moves,
 * mixes or swaps crystals. detect is the tap on a box, the cuvette or a tower. Palm.getContainer
 * shows what is selected, and it returns null once a move completes.
 */
package yeym.andjoid.crystallight.model.crystal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.battle.Ability;

/** Moving crystals between boxes, the cuvette and towers by tapping them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContainerTest {
	private Box[] boxes;
	private Cuvette cuvette;
	/**
	 * JUnit builds a new instance for each test, so level changes from mixing never reach a later
	 * test.
	 */
	private final Crystal red = new Crystal(0, 1);

	@Before
	public void start() {
		Battle.start(0);
		boxes = BattleEngine.desk.boxes;
		cuvette = BattleEngine.desk.cuvette;
	}

	@Test
	public void aBoxIsSelectedDeselectedAndEmptiedIntoAnotherBox() {
		boxes[0].crystal = red;
		// Tapping a full box with nothing held selects it.
		boxes[0].detect();
		assertSame(boxes[0], Palm.getContainer());
		// holding a crystal turns the ability menu to crystal abilities
		assertEquals(Ability.MINE, BattleEngine.abilityManager.getContextAbilities()[0].getId());
		// Tapping the held box again drops the selection.
		boxes[0].detect();
		assertNull(Palm.getContainer());
		boxes[0].detect();
		// Tapping an empty box while holding a crystal moves the crystal into it.
		boxes[4].detect();
		assertSame(red, boxes[4].get());
		assertNull(boxes[0].get());
		assertNull(Palm.getContainer());
	}

	@Test
	public void tappingAnotherFullBoxMovesTheSelectionWithoutMovingCrystals() {
		Crystal blue = new Crystal(3, 1);
		boxes[0].crystal = red;
		boxes[1].crystal = blue;
		boxes[0].detect();
		boxes[1].detect();
		assertSame(boxes[1], Palm.getContainer());
		assertSame(red, boxes[0].get());
		assertSame(blue, boxes[1].get());
	}

	@Test
	public void anEmptyBoxOffersSeedsToEmptyBoxesAndASeedGrowsIntoACrystal() {
		boxes[2].crystal = red;
		Battle.mana(149);
		// 149 mana is under the 150 that growing a seed costs, so no seeds appear.
		boxes[0].detect();
		assertNull(boxes[0].seed);
		Battle.mana(400);
		boxes[0].detect();
		// Seeds go only to empty boxes: box 5 gets desk.seeds[5], while full box 2 gets none.
		assertSame(BattleEngine.desk.seeds[5], boxes[5].seed);
		assertNull(boxes[2].seed);
		boxes[5].seed.color = 3;
		// Setting colour 3 and tapping the seed grows a level 0 crystal of that colour for 150
		// mana.
		boxes[5].detect();
		assertEquals(3, boxes[5].get().color);
		assertEquals(0, boxes[5].get().level);
		assertEquals(250, BattleEngine.manaFlask.getCurrent());
		assertEquals(1, BattleEngine.statistics.crystalCreated);
		// Growing one seed withdraws all the others.
		for (Box box : boxes) {
			assertNull(box.seed);
		}
	}

	@Test
	public void theCuvetteTakesACrystalAndMixesOnlyTheSameColour() {
		boxes[0].crystal = red;
		boxes[0].detect();
		cuvette.detect();
		assertSame(red, cuvette.get());
		boxes[1].crystal = new Crystal(3, 1);
		boxes[1].detect();
		// Blue cannot mix with red, so this tap leaves box 1 selected and red at level 1.
		cuvette.detect();
		assertSame(boxes[1], Palm.getContainer());
		assertEquals(1, red.level);
		boxes[2].crystal = new Crystal(0, 1);
		boxes[2].detect();
		// A second red mixes in: red rises to level 2 and box 2 empties.
		cuvette.detect();
		assertEquals(2, red.level);
		assertNull(boxes[2].get());
		assertNull(Palm.getContainer());
		// the score takes the attack of the crystal poured in
		assertEquals(25, BattleEngine.manaFlask.getCurrentScore());
	}

	@Test
	public void aTowerTakesACrystalAndSwapsWithAFullContainer() {
		// One of the towers that level 0 starts with.
		Tower tower = BattleEngine.architect.getTowers().iterator().next();
		Crystal blue = new Crystal(3, 1);
		boxes[0].crystal = red;
		boxes[0].detect();
		tower.detect();
		assertSame(red, tower.get());
		assertNull(boxes[0].get());
		// Setting the cuvette directly and then tapping it selects it while full.
		cuvette.crystal = blue;
		cuvette.detect();
		// A full container tapped onto a full tower swaps their crystals.
		tower.detect();
		assertSame(blue, tower.get());
		assertSame(red, cuvette.get());
		assertNull(Palm.getContainer());
		tower.detect();
		// The tower's crystal moves into the empty box.
		boxes[3].detect();
		assertSame(blue, boxes[3].get());
		assertNull(tower.get());
	}
}
