/*
 * Caps and prices for a crystal's speed and range upgrades. Each crystal level allows some
 * upgrades per ability, each costing mana set by level; speed upgrades shorten the reload count
 * and range upgrades add 3 px.
 */
package yeym.andjoid.crystallight.model.crystal;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.BattleEngine;

public class UpgradeSystem {
	public static final int MAX_LEVEL = 24;
	public static final int DEFAULT_RANGE = 75;
	public static final int DEFAULT_SPEED = 15;
	static int[] abilityLevelLimit;
	static{
		abilityLevelLimit = new int[5];
		// Index 0 stays 0, so level 0 allows no upgrades; levels 1 to 4 allow 3, 6, 12 and 24, and
		// higher levels get 24 through getMaxLevel.
		abilityLevelLimit[1] = 3;
		abilityLevelLimit[2] = 6;
		abilityLevelLimit[3] = 12;
		abilityLevelLimit[4] = 24;
	}

	static int[] maneRequired;
	static{
		maneRequired = new int[5];
		maneRequired[1] = 100;
		maneRequired[2] = 200;
		maneRequired[3] = 300;
		maneRequired[4] = 400;
	}
	
	public static int getMaxLevel(int crystalLevel){
		return crystalLevel<5
			?abilityLevelLimit[crystalLevel]
			:MAX_LEVEL;
	}
	
	public static boolean canSpeedUpdate(Crystal crystal) {
		// Levels above 4 pay the level 4 price of 400.
		return getMaxLevel(crystal.level)>crystal.speedLevel&&
			BattleEngine.manaFlask.getCurrent()>=
			maneRequired[crystal.level<5
			?crystal.level:4];
	}
	
	public static boolean canRangeUpdate(Crystal crystal){
		return getMaxLevel(crystal.level)>crystal.rangeLevel&&
			BattleEngine.manaFlask.getCurrent()>=
			maneRequired[crystal.level<5
			?crystal.level:4];
	}

	public static void upgradeSpeed(Crystal crystal) {
		// Only the cap is checked here, not mana, so callers check canSpeedUpdate first.
		if(getMaxLevel(crystal.level)<=crystal.speedLevel)
			throw new IllegalStateException("this upgrade level is current max");
		MediaPlayerAdapter.upgrade();
		BattleEngine.manaFlask.used(maneRequired[crystal.level<5?crystal.level:4]);
		crystal.speedLevel++;
		crystal.weapon.speedPercent = crystal.speedLevel/(getMaxLevel(crystal.level)+0F);
		// Every second upgrade shortens the reload by one: 4 upgrades give 15 - 2 = 13.
		crystal.weapon.attackCount.setMax(DEFAULT_SPEED - crystal.speedLevel/2);
	}

	public static void upgradeRange(Crystal crystal) {
		if(getMaxLevel(crystal.level)<=crystal.rangeLevel)
			throw new IllegalStateException("this upgrade level is current max");
		MediaPlayerAdapter.upgrade();
		BattleEngine.manaFlask.used(maneRequired[crystal.level<5?crystal.level:4]);
		crystal.rangeLevel++;
		crystal.weapon.rangePercent = crystal.rangeLevel/(getMaxLevel(crystal.level)+0F);
		crystal.weapon.range = DEFAULT_RANGE + crystal.rangeLevel*3;
	}
}
