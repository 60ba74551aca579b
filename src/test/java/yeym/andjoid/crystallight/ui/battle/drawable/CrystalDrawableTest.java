package yeym.andjoid.crystallight.ui.battle.drawable;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Play;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.ui.activity.ActivityStatus;
import yeym.andjoid.crystallight.ui.battle.CrystalResouce;
import yeym.andjoid.crystallight.util.World;

/**
 * Crystals of levels 4 and 5, made by mixing, in a tower of toll gate 0 (tile 2,4) and in the
 * mixing slot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrystalDrawableTest {
	private Play play;

	@Before
	public void start() {
		ActivityStatus.running = World.YES;
		play = new Play();
		play.start();
		play.waitMs(2100);
		play.activity.doPlayTollGate(0);
		play.waitMs(50);
	}

	/** With 3600 mana a seed grows into a level-4 crystal. */
	private void growLevel4(int x, int box) {
		BattleEngine.manaFlask.used(-3600);
		play.tap(x, 423);
		BattleEngine.desk.boxes[box].seed.color = 2;
		play.tap(x, 423);
	}

	private void assertCrystalAt(int x, int y) {
		play.waitMs(23);
		// Levels 4 and 5 show the level-3 frame of their colour, green here.
		assertEquals(CrystalResouce.crystalPart.get(3 * 16 + 2 * 4).getPixel(16, 16), play.window.getPixel(x, y));
	}

	@Test
	public void levelFourAndFiveCrystalsAreDrawnInTowerAndMixingSlot() {
		growLevel4(23, 0);
		growLevel4(67, 1);
		assertEquals(4, BattleEngine.desk.boxes[1].get().level);
		play.tap(23, 423);
		play.tap(115, 203);
		play.tap(67, 423);
		play.tap(160, 423);
		assertCrystalAt(115, 203);
		assertCrystalAt(158, 421);

		play.tap(115, 203);
		play.tap(160, 423);
		assertEquals(5, BattleEngine.desk.cuvette.get().level);
		assertCrystalAt(158, 421);
		play.tap(160, 423);
		play.tap(115, 203);
		assertCrystalAt(115, 203);
	}
}
