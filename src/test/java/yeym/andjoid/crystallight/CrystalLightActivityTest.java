package yeym.andjoid.crystallight;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.ui.menu.LoadingView;
import yeym.andjoid.crystallight.ui.menu.MainMenuView;

/**
 * The jobs of the game, each played from the activity as a player does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrystalLightActivityTest {
	private Play play;

	@Before
	public void start() {
		play = new Play();
		play.start();
	}

	@Test
	public void loadingScreenGivesWayToTheMainMenuAfterTwoSeconds() {
		assertEquals(LoadingView.class, play.screen().getClass());
		play.waitMs(1900);
		assertEquals(LoadingView.class, play.screen().getClass());
		play.waitMs(200);
		assertEquals(MainMenuView.class, play.screen().getClass());
	}
}
