/*
 * Turns per-tick calls into a slower beat. The final withTimeGo counts ticks and calls
 * withUpTimeGo once every cycleValue ticks; ManaFlask uses this for mana regeneration every 10
 * ticks.
 */
package yeym.andjoid.crystallight.engine.util;

public abstract class UpTime implements Time {
	private final UpCount upClock;

	public UpTime(int cycleValue) {
		this.upClock = new UpCount(cycleValue);
	}

	@Override
	public final void withTimeGo() {
		if (this.upClock.upToAlram()) {
			this.withUpTimeGo();
		}
	}

	public abstract void withUpTimeGo();
}
