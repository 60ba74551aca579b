/*
 * Checks that the argument-free toggle of SpeedManager drops from nine-fold speed to speed 3.
 */
package yeym.andjoid.crystallight.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpeedManagerTest {

	@Test
	public void theToggleLeavesNinefoldForThreefold() {
		SpeedManager speed = new SpeedManager();
		speed.swtich(SpeedManager.SPEED_9X);
		speed.swtich();
		assertEquals(3, speed.currentSpeed);
	}
}
