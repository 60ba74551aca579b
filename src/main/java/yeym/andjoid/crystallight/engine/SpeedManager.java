/*
 * Holds the game's speed multiplier. The no-argument swtich toggles between 3x and normal, so from
 * 9x it goes to 3x. swtich(int) sets any given speed directly.
 */
package yeym.andjoid.crystallight.engine;

public class SpeedManager {
	public static int SPEED_COMMON = 1;
	public static int SPEED_3X = 3;
	public static int SPEED_9X = 9;
	public int currentSpeed = SPEED_COMMON;
	public void swtich() {
		if (currentSpeed==SPEED_3X) {
			currentSpeed = SPEED_COMMON;
		}else {
			currentSpeed = SPEED_3X;
		}
	} 
	public void swtich(int newSpeed) {
		if (newSpeed != currentSpeed) {
			currentSpeed=newSpeed;
		}
	} 
}
