/*
 * Lifetime counters kept in one int array indexed by the constants below; the array is held by
 * reference, not copied.
 */
package yeym.andjoid.crystallight.model.profile;

import yeym.andjoid.crystallight.engine.BattleStatistics;

//data数组按下列常量下标存储各项累计统计
public class Stats {

	public static final int CAMPAIGN_SCORE = 0;
	public static final int BATTLE_SCORE = 1;
	public static final int GAMES_PLAYED = 2;

	public static final int ENEIMES_KILLED = 3;
	public static final int CRYSTALS_CREATED = 4;
	public static final int MINES_CREATED = 5;
	public static final int TOWERS_BUILT = 6;

	public static final int TOLLGATE_ID = 7;
	public static final int PLAY_TIME = 8;
	public static final int BEST_SCORCE = 9;

	public int[] data;

	public Stats(int[] data) {
		this.data = data;
	}

	public int get(int type) {
		return data[type];
	}

	/**
	 * return new value
	 */
	public int add(int type, int addValue) {
		// Stores and returns the sum, e.g. 250 plus 100 gives 350.
		return data[type] = data[type] + addValue;
	}

	/**
	 * Folds one battle's totals into the lifetime sums and counts one game; TOLLGATE_ID, PLAY_TIME
	 * and BEST_SCORCE are left untouched.
	 */
	public void proposalStatistics(BattleStatistics bs) {
		add(CAMPAIGN_SCORE, bs.campaignScore);
		add(BATTLE_SCORE, bs.battleScore);
		add(GAMES_PLAYED, 1);

		add(ENEIMES_KILLED, bs.enemyKilled);
		add(CRYSTALS_CREATED, bs.crystalCreated);
		add(MINES_CREATED, bs.minesCreated);
		add(TOWERS_BUILT, bs.towerBuilt);
	}
}
