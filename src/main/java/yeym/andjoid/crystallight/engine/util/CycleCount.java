/*
 * Counts back and forth between 0 and max. doCycle climbs by one until value equals max, then
 * descends to 0 and climbs again. With max 2 the values are 1, 2, 1, 0, 1. A negative max is
 * stored as 0.
 */
package yeym.andjoid.crystallight.engine.util;

public class CycleCount {
	public int value = 0;
	private final int max;
	public boolean add = true;
	public CycleCount(int max) {
		if (max>=0) {
			this.max = max;
		}else {
			this.max = 0;
		}
	}
	public void doCycle() {
		if (add) {
			value++;
			if (value==max) {
				add=false;
			}
		}else {
			value--;
			if (value==0) {
				add=true;
			}
		}
	}
}
