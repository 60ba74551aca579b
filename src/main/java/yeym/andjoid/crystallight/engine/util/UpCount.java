/*
 * An accumulating alarm counter. Each upToAlram adds to value. When value reaches max, max is
 * subtracted and true is returned, so any overshoot carries into the next cycle.
 */
package yeym.andjoid.crystallight.engine.util;

public class UpCount {
	public int value = 0;
	private int max;
	public UpCount(int max) {
		if (max>=0) {
			this.max = max;
		}else {
			this.max = 0;
		}
	}
	public void setMax(int max){
		if (max>=0) {
			this.max = max;
		}else {
			this.max = 0;
		}
	}
	public boolean upToAlram() {
		return upToAlram(1);
	}
	/**
	 * With max 5, adding 3 twice returns false and then true, leaving value 1. With max 0 every
	 * call returns true.
	 */
	public boolean upToAlram(int addValue) {
		boolean alram = false;
		value += addValue;
		if (value >= max) {
			value -= max;
			alram = true;
		}
		return alram;
	}
}
