/*
 * Checks the shield's repair prices and how hits break it, with mana set through Battle.mana. The
 * shield starts at 50 points, as the first repair reaching 55 shows.
 */
package yeym.andjoid.crystallight.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SheildTest {
	private Sheild sheild;

	@Before
	public void start() {
		Battle.start(0);
		sheild = BattleEngine.sheild;
	}

	@Test
	public void repairBuysFivePointsFor50ManaOrElseOneFor10() {
		Battle.mana(50);
		// 50 mana buys 5 points and leaves 0.
		sheild.tryRepair();
		assertEquals("55", sheild.getQuantity());
		assertEquals(0, BattleEngine.manaFlask.getCurrent());
		Battle.mana(49);
		// 49 is short of 50, so 10 of it buys 1 point and 39 remain.
		sheild.tryRepair();
		assertEquals("56", sheild.getQuantity());
		assertEquals(39, BattleEngine.manaFlask.getCurrent());
		Battle.mana(9);
		// Under 10 mana buys nothing, and the mana is kept.
		sheild.tryRepair();
		assertEquals("56", sheild.getQuantity());
		assertEquals(9, BattleEngine.manaFlask.getCurrent());
	}

	@Test
	public void hitsStopAtZeroWhichBreaksTheShield() {
		// A hit of 49 out of 50 leaves 1 point, so the shield is not broken.
		sheild.hit(49);
		assertFalse(sheild.isBroken());
		// A hit of 30 on 1 point stops at 0 instead of going negative.
		sheild.hit(30);
		assertEquals("0", sheild.getQuantity());
		assertTrue(sheild.isBroken());
		// The repair uses the mana Battle.start leaves, which must be at least 50 since it buys 5
		// points.
		sheild.tryRepair();
		assertEquals("5", sheild.getQuantity());
		assertFalse(sheild.isBroken());
	}
}
