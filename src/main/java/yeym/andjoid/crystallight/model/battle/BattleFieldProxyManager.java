/*
 * Holds a fixed map of 40 battlefields (ids 0 to 39) and tracks, per instance, which ones the
 * player has completed and which are open to play. The static block fills the shared map once.
 * Each instance starts from two id arrays, one completed and one open, and turns them back into
 * comma-separated strings through the two getters. newOvered records a completion, then
 * refreshCango rebuilds the open set from each entry's prerequisite ids. Reading from the map is
 * static, so every instance sees the same entries.
 */
package yeym.andjoid.crystallight.model.battle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import yeym.andjoid.crystallight.model.profile.ProfileManager;

public class BattleFieldProxyManager {
	/**
	 * Keyed by the decimal string of each id, so lookups with an int must convert it first, as
	 * get(int) and refreshCango do.
	 */
	private static Map<String, BattleFieldProxy> ALLTOLLGATE = new HashMap<String, BattleFieldProxy>();
	static {
		// Each required array lists ids that must all be completed before this entry opens. Id 0
		// has none, so it is open until it is completed. The fourth argument falls from 3 to 0 as
		// the ids rise.
		addProxy(0, "Chambord", new int[0], 3, 126, 377, 0, 5000);

		addProxy(1, "Avignon", new int[] { 0 }, 3, 18, 360, 1, 5000);
		addProxy(2, "Foix", new int[] { 0 }, 3, 231, 360, 0, 5000);

		addProxy(3, "Tarascon", new int[] { 1 }, 3, 61, 251, 1, 5000);
		addProxy(4, "Vincennes", new int[] { 2 }, 3, 196, 251, 0, 5000);

		addProxy(5, "Amboise", new int[] { 3 }, 3, 23, 138, 1, 5000);
		// Two prerequisites: id 6 opens only once both 5 and 7 are completed.
		addProxy(6, "Elos Luce", new int[] { 5, 7 }, 3, 127, 138, 0, 5000);
		addProxy(7, "Chaumont", new int[] { 4 }, 3, 226, 137, 1, 5000);

		addProxy(8, "Falkenstein", new int[] { 6 }, 3, 77, 31, 0, 5000);
		addProxy(9, "Wartburg", new int[] { 6 }, 3, 172, 41, 1, 5000);

		addProxy(10, "Bodiam", new int[] { 8 }, 2, 20, 405, 0, 5000);
		addProxy(11, "Arundel", new int[] { 10, 12 }, 2, 129, 405, 1, 5000);
		addProxy(12, "Dover", new int[] { 9 }, 2, 229, 404, 0, 5000);

		addProxy(13, "Lindisfarne", new int[] { 11 }, 2, 165, 290, 1, 5000);

		addProxy(14, "Biggleswade", new int[] { 15, 16 }, 2, 16, 182, 0, 5000);
		addProxy(15, "Conwy", new int[] { 13 }, 2, 127, 185, 0, 5000);
		addProxy(16, "Harlech", new int[] { 13 }, 2, 228, 179, 1, 5000);

		addProxy(17, "Pembroke", new int[] { 14 }, 2, 51, 73, 0, 5000);
		addProxy(18, "Bothwell", new int[] { 16 }, 2, 204, 74, 1, 5000);

		addProxy(19, "Crathes", new int[] { 17 }, 1, 18, 434, 0, 5000);
		addProxy(20, "Edinburgh", new int[] { 19, 21 }, 1, 128, 430, 1, 5000);
		addProxy(21, "Blarney", new int[] { 18 }, 1, 229, 434, 0, 5000);

		addProxy(22, "Cahir", new int[] { 20 }, 1, 49, 318, 1, 5000);
		addProxy(23, "Ross", new int[] { 20 }, 1, 202, 317, 1, 5000);

		addProxy(24, "Ciechanow", new int[] { 22 }, 1, 20, 197, 0, 5000);
		addProxy(25, "Harman", new int[] { 24, 26 }, 1, 125, 217, 1, 5000);
		addProxy(26, "Karlstein", new int[] { 23 }, 1, 226, 197, 0, 5000);

		addProxy(27, "Premjer", new int[] { 25 }, 1, 61, 91, 0, 5000);
		addProxy(28, "Bari", new int[] { 25 }, 1, 192, 92, 1, 5000);

		addProxy(29, "Fenis", new int[] { 27 }, 0, 26, 457, 0, 5000);
		addProxy(30, "Alcazar", new int[] { 29, 31 }, 0, 126, 460, 1, 5000);
		addProxy(31, "Penafiel", new int[] { 28 }, 0, 228, 457, 0, 5000);

		addProxy(32, "Goodrich", new int[] { 30 }, 0, 60, 361, 1, 5000);
		addProxy(33, "Kendal", new int[] { 30 }, 0, 189, 360, 0, 5000);

		addProxy(34, "Thirlwall", new int[] { 32 }, 0, 22, 240, 1, 5000);
		addProxy(35, "Warwick", new int[] { 34, 36 }, 0, 125, 246, 0, 5000);
		addProxy(36, "Yielden", new int[] { 33 }, 0, 226, 240, 1, 5000);

		addProxy(37, "Turku", new int[] { 35 }, 0, 41, 144, 0, 5000);
		addProxy(38, "Rosenburg", new int[] { 35 }, 0, 204, 141, 1, 5000);

		addProxy(39, "Capitol", new int[] { 37, 38 }, 0, 82, 10, 0, 5000);				
	}

	private static void addProxy(int id, String name, int[] required,
			int belongmap, int leftTopx, int leftTopy, int style,
			int glodenSocre) {
		// The id + "" key matches the strings that refreshCango compares against overedTollGates.
		ALLTOLLGATE.put(id + "", new BattleFieldProxy(id, name, required,
				belongmap, leftTopx, leftTopy, style, glodenSocre));
	}

	public List<String> overedTollGates = new ArrayList<String>();	

	public String getOveredPersistString() {
		// Arrays.toString gives "[0, 1]", and the substring strips the brackets to leave "0, 1".
		// An empty list gives "[]" and therefore an empty result.
		String temp = Arrays.toString(overedTollGates.toArray(new String[0]));
		return temp.substring(1, temp.length() - 1);
	}
	
	/**
	 * A TreeSet of strings sorts by text, not by number, so {2, 10} is held and printed as "10,
	 * 2".
	 */
	public Set<String> cangoTollGates = new TreeSet<String>();
	
	public String getCanOveredString() {
		String temp = Arrays.toString(cangoTollGates.toArray(new String[0]));
		return temp.substring(1, temp.length() - 1);
	}

	/**
	 * The ", " separator leaves spaces after splitting, so ids are trimmed before storing.
	 */
	public BattleFieldProxyManager(String[] overedTollGatesIds ,
			String[] canOverTollGatesIds) {
		for (String eachOvered : overedTollGatesIds) {
			overedTollGates
					.add(eachOvered.trim());
		}
		for (String canOver : canOverTollGatesIds) {
			cangoTollGates.add(canOver.trim());
		}
	
	}
		
	/**
	 * Both lookups return null for an id that is not in the map.
	 */
	public static BattleFieldProxy get(int id) {
		return ALLTOLLGATE.get(id + "");
	}

	public static BattleFieldProxy get(String id) {
		return ALLTOLLGATE.get(id.trim());
	}

	/**
	 * Recomputes the open set from overedTollGates alone. The first loop drops every completed id,
	 * and the second adds each uncompleted id whose prerequisites are all completed. An open id is
	 * removed only after it is completed.
	 */
	private void refreshCango() {
		for (String each : ALLTOLLGATE.keySet()) {
			if (overedTollGates.contains(each)) {
				cangoTollGates.remove(each);
			}
		}

		for (String each : ALLTOLLGATE.keySet()) {
			if (overedTollGates.contains(each)) {
				continue;
			}
			int[] requiredGates = ALLTOLLGATE.get(each).requireds;
			boolean requiredIsOk = true;
			// Example: with only 0 completed, id 1 (requires {0}) is added, while id 3 (requires
			// {1}) and id 6 (requires {5, 7}) stay out.
			for (int i = 0; i < requiredGates.length; i++) {
				if (!overedTollGates.contains(requiredGates[i] + "")) {
					requiredIsOk = false;
				}
			}
			if (requiredIsOk) {
				cangoTollGates.add(each.trim());
			}
		}

	}

	/**
	 * A repeat id returns early, so the open set is not rebuilt and the profile's skillManager.add
	 * runs once for each newly completed id. The repeat check compares the id as given, but the
	 * stored copy is trimmed.
	 */
	public void newOvered(String id) {				
		for (String each : overedTollGates) {
			if (each.equals(id)) {
				return;
			}
		}
		overedTollGates.add(id.trim());
		refreshCango();
		ProfileManager.getCurrentProfile().skillManager.add();
	}

}
