/*
 * Times enemy waves with one tick counter and two UpCount clocks. Each withTimeGo call lowers
 * startNumber by one. Every fifth call advances index. When index reaches maxIndex, a wave is
 * launched through enemyManager, a 16-tick newWaveFrameIndex clock starts and speed returns to
 * normal. Waves stop once currentWave reaches the wave count that BattleFieldProxy reports.
 * knockDoor only raises the speed to 9x while waves remain, which shortens the real wait before
 * the next launch.
 */
package yeym.andjoid.crystallight.engine;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.util.Time;
import yeym.andjoid.crystallight.engine.util.UpCount;
import yeym.andjoid.crystallight.model.battle.BattleFieldProxy;
import yeym.andjoid.crystallight.ui.battle.DrawableManager;

public class EvilNest implements Time {
	private final EnemyManager enemyManager;
	/**
	 * Ticks left until the next wave launches: 66 fifth-tick steps (index 0 to 65) times 5 gives
	 * 330 for the first wave.
	 */
	public int startNumber = 330;
	private final int waveCount;
	public int currentWave = 0;
	public int index = 0;
	public int maxIndex = 65;
	/**
	 * Counts 16 ticks after a wave launch, then is set back to null.
	 */
	public UpCount newWaveFrameIndex;
	UpCount fiveAlram = new UpCount(5);

	public EvilNest(EnemyManager em, BattleFieldProxy battleFieldProxy) {
		this.enemyManager = em;
		this.waveCount = battleFieldProxy.getWaveCount();
	}
	public boolean hasNextLevel() {
		return this.currentWave < this.waveCount;
	}

	@Override
	public void withTimeGo() {
		startNumber--;
		if (newWaveFrameIndex != null) {
			if (newWaveFrameIndex.upToAlram()) {
				newWaveFrameIndex = null;
			}
		}
		if (hasNextLevel()) {
			if (fiveAlram.upToAlram()) {
				// The check runs before index++, so after a launch index is 28. The fifth-tick
				// steps that see 28 through 65 number 38, which is 190 ticks. That matches the 190
				// added to startNumber.
				if (index == maxIndex) {
					// startIndex = 27
					index = index - 38;
					startNumber = startNumber + 190;
					MediaPlayerAdapter.waveNext();
					this.enemyManager.newWaveGo(this.currentWave);
					this.newWaveFrameIndex = new UpCount(16);
					BattleEngine.speedManager
							.swtich(SpeedManager.SPEED_COMMON);
					currentWave++;
				}
				index++;
			}
		}
	}

	public void knockDoor() {
		if (hasNextLevel()) {
			MediaPlayerAdapter.waveForce();
			BattleEngine.speedManager.swtich(SpeedManager.SPEED_9X);
			BattleEngine.cancelToast();
			DrawableManager.setClickWaveTip(false);
		}
	}

}
