/*
 * Stores and loads player profiles in Android SharedPreferences, each key passed to get naming its
 * own preferences file. The SP_CRYSTALLIGHT file holds the comma-joined list of seven profile-name
 * slots and the index of the current slot. Each profile has a main file named after the profile,
 * holding skills, tollgate progress and stats, plus a second file named with the profile name and
 * TOLLGATE_INFOS, holding per-tollgate play counts and best scores. Removing a profile clears both
 * files and drops it as current when its name matches.
 */
package yeym.andjoid.crystallight.dao;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.model.profile.Profile;
import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.model.profile.Stats;

public class ProfileDAOFacade {
	public static String SP_CRYSTALLIGHT = "SP_CRYSTALLIGHT";
	public static String NODE_PROFILESNAMES = "NODE_PROFILESNAMES";
	public static String NODE_CURRENTPROFILENAMEINDEX = "NODE_CURRENTPROFILENAMEINDEX";
	public static String NODE_SKILLS = "NODE_SKILLS";
	public static String NODE_SKILLPOINT = "NODE_SKILLPOINT";
	public static String NODE_OVEREDTOLLGATES = "NODE_OVEREDTOLLGATES";
	public static String NODE_CANOVERLLGATES = "NODE_CANOVERLLGATES";
	public static String NODE_CAMPAIGN_SCORE = "NODE_CAMPAIGN_SCORE";
	public static String NODE_BATTLE_SCORE = "NODE_BATTLE_SCORE";
	public static String NODE_GAMES_PLAYED = "NODE_GAMES_PLAYED";
	public static String NODE_ENEIMES_KILLED = "NODE_ENEIMES_KILLED";
	public static String NODE_CRYSTAL_CREATED = "NODE_CRYSTAL_CREATED";
	public static String NODE_MINES_CREATED = "NODE_MINES_CREATED";
	public static String NODE_TOWERRS_BUILT = "NODE_TOWERRS_BUILT";
	public static String TOLLGATE_INFOS = "_TOLLGATE_INFOS";
	public static String NODE_PLAYTIME_PREFIX = "NODE_PLAYTIME_";
	public static String NODE_BESTSCORE_PREFIX = "NODE_BESTSCORE_";
	

	/**
	 * When nothing is stored yet, this returns seven EMPTY_PROFILE slots; otherwise it splits the
	 * comma-joined string that saveProfileNames wrote. Either way the array is newly built on each
	 * call, so callers may change it and save it back.
	 */
	public static String[] getProfileNames() {
		SharedPreferences sp = get(SP_CRYSTALLIGHT);
		String value = sp.getString(NODE_PROFILESNAMES, "");
		String[] names;
		if ("".equals(value)) {
			names = new String[7];
			Arrays.fill(names, ProfileManager.EMPTY_PROFILE);
		} else {
			names = value.split(",");
		}
		return names;
	}
	
	/**
	 * Gives -1 when no index has been saved yet.
	 */
	public static int getCurrentProfileNameIndex() {
		SharedPreferences sp = get(SP_CRYSTALLIGHT);
		return sp.getInt(NODE_CURRENTPROFILENAMEINDEX, -1);
	}
	
	public static void saveCurrentProfileNameIndex(int index) {
		get(SP_CRYSTALLIGHT).edit().putInt(NODE_CURRENTPROFILENAMEINDEX, index).commit();
	}
	
	/**
	 * Unsaved keys fall back to defaults: five zero skill levels, zero skill points, no overed
	 * tollgates and a can-over list holding only "0". The empty-string checks matter because
	 * splitting "" yields one empty element rather than an empty array.
	 */
	public static Profile loadProfile(String name) {
		SharedPreferences sp = get(name);

		String skillString = sp.getString(NODE_SKILLS, "0,0,0,0,0");
		int skillPoint = sp.getInt(NODE_SKILLPOINT, 0);

		String overedIdString = sp.getString(NODE_OVEREDTOLLGATES, "");
		String[] overedIds = new String[0];
		if (!overedIdString.equals(""))
			overedIds = overedIdString.split(",");
		
		String canoverIdString = sp.getString(NODE_CANOVERLLGATES, "0");
		String[] canoverIds = new String[0];
		if (!canoverIdString.equals(""))
			canoverIds = canoverIdString.split(",");

		// The read order follows the Stats indexes that saveProfile writes: campaign score, battle
		// score, games played, enemies killed, crystals, mines, towers.
		int[] stats = new int[] {
		sp.getInt(NODE_CAMPAIGN_SCORE, 0),
				sp.getInt(NODE_BATTLE_SCORE, 0),
				sp.getInt(NODE_GAMES_PLAYED, 0),
				sp.getInt(NODE_ENEIMES_KILLED, 0),
				sp.getInt(NODE_CRYSTAL_CREATED, 0),
				sp.getInt(NODE_MINES_CREATED, 0),
				sp.getInt(NODE_TOWERRS_BUILT, 0) };

		return new Profile(name, string2Array(skillString), skillPoint, overedIds, canoverIds, stats);
	}

	public static void saveCurrentProfile() {
		saveProfile(ProfileManager.getCurrentProfile());
	}
	
	/**
	 * clear() runs first, so any key not written in this call is dropped from the main file. The
	 * separate tollgate-info file is left untouched.
	 */
	public static void saveProfile(Profile profile) {
		SharedPreferences sp = get(profile.name);
		sp.edit().clear()
		.putString(NODE_SKILLS, array2String(profile.skillManager.getSkillLevels()))
		.putInt(NODE_SKILLPOINT, profile.skillManager.getSkillPoint())
		.putString(NODE_OVEREDTOLLGATES, profile.tollGateManager.getOveredPersistString())
		.putString(NODE_CANOVERLLGATES, profile.tollGateManager.getCanOveredString())
		.putInt(NODE_CAMPAIGN_SCORE, profile.stats.data[Stats.CAMPAIGN_SCORE])
		.putInt(NODE_BATTLE_SCORE, profile.stats.data[Stats.BATTLE_SCORE])
		.putInt(NODE_GAMES_PLAYED, profile.stats.data[Stats.GAMES_PLAYED])
		.putInt(NODE_ENEIMES_KILLED, profile.stats.data[Stats.ENEIMES_KILLED])
		.putInt(NODE_CRYSTAL_CREATED, profile.stats.data[Stats.CRYSTALS_CREATED])
		.putInt(NODE_MINES_CREATED, profile.stats.data[Stats.MINES_CREATED])
		.putInt(NODE_TOWERRS_BUILT, profile.stats.data[Stats.TOWERS_BUILT])
		.commit();
	}

	/**
	 * Arrays.toString turns {1, 2, 0} into "[1, 2, 0]"; cutting the first and last characters
	 * leaves "1, 2, 0", which string2Array reads back by trimming each part.
	 */
	private static String array2String(int[] array) {
		String temp = Arrays.toString(array);
		return temp.substring(1, temp.length() - 1);
	}

	/**
	 * Each comma-separated part is trimmed and parsed with Integer.valueOf, so a part that is not
	 * a number throws NumberFormatException.
	 */
	private static int[] string2Array(String str) {
		List<Integer> list = new ArrayList<Integer>();
		for (String each : str.split(",")) {
			list.add(Integer.valueOf(each.trim()));
		}
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = list.get(i);
		}
		return result;
	}
	
	/**
	 * Relies on CrystalLightActivity.self for the Context. Every key opens a separate private
	 * preferences file.
	 */
	public static SharedPreferences get(String pskey) {
		return CrystalLightActivity.self.getSharedPreferences(pskey, Context.MODE_PRIVATE);
	}

	/**
	 * The index must fall inside the names array, or the assignment throws.
	 */
	public static void saveNewProfileName(String textValue, int index) {
		String[] names = getProfileNames();
		names[index] = textValue;
		saveProfileNames(names);
	}
	
	/**
	 * Always writes exactly seven entries, so an array shorter than seven throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void saveProfileNames(String[] names) {
		StringBuilder persistString = new StringBuilder();
		for (int i = 0; i < 7; i++) {
			persistString.append(names[i]);
			if (i != 6) {
				persistString.append(",");
			}
		}
		SharedPreferences sp = get(SP_CRYSTALLIGHT);
		sp.edit().putString(NODE_PROFILESNAMES, persistString.toString()).commit();
	}

	/**
	 * The slot is emptied and saved before the profile's data is cleared. The current profile is
	 * dropped only when it has the removed name; a null current profile is skipped.
	 */
	public static void removeProfileName(int i) {
		String[] names = getProfileNames();
		String name = names[i];
		names[i] = ProfileManager.EMPTY_PROFILE;
		saveProfileNames(names);
		removeProfileData(name);
		Profile profile = ProfileManager.getCurrentProfile();
		if (profile != null && profile.name.equals(name)) {
			ProfileManager.removeCurrentProfile();
		}
	}

	public static void removeProfileData(String name) {
		get(name).edit().clear().commit();
		get(name + TOLLGATE_INFOS).edit().clear().commit();
	}
	
	/**
	 * Reads the key NODE_PLAYTIME_ plus the tollgate id from the profile's tollgate-info file, or
	 * 0 when that key is absent.
	 */
	public static int getPlayTime(String id,Profile profile){
		SharedPreferences sp = get(profile.name+TOLLGATE_INFOS);
		return sp.getInt(NODE_PLAYTIME_PREFIX+id, 0);
	}
	
	public static void savePlayTime(String id, int count,Profile profile) {
		SharedPreferences sp = get(profile.name+TOLLGATE_INFOS);
		sp.edit().putInt(NODE_PLAYTIME_PREFIX+id, count).commit();
	}

	public static void saveBestSocre(String id, int socre, Profile profile){
		SharedPreferences sp = get(profile.name+TOLLGATE_INFOS);
		sp.edit().putInt(NODE_BESTSCORE_PREFIX+id, socre).commit();
	}

	public static int getBestSocre(String id, Profile profile) {
		SharedPreferences sp = get(profile.name+TOLLGATE_INFOS);
		return sp.getInt(NODE_BESTSCORE_PREFIX+id, 0);
	}
}
