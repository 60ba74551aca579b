package yeym.andjoid.crystallight.engine;

import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.util.Time;
import yeym.andjoid.crystallight.model.battle.Ability;
import yeym.andjoid.crystallight.model.crystal.Tower;

/**
 * Towers sit in a TreeSet, so Tower must be Comparable, and two towers that compare equal are kept
 * only once.
 */
public class Architect implements Time {

	public static final int red = 0;
	public static final int green = 1;

	private SortedSet<Tower> towers = new TreeSet<Tower>();
	private List<Point> puddleLocations = new ArrayList<Point>();
	private List<Point> vortexLocations = new ArrayList<Point>();

	public Ability buildAbility = null;

	public Architect() {
		for (Point point : BattleEngine.field.defaultTowers()) {
			towers.add(new Tower(point));
		}
	}
	
	/**
	 * Building a tower also counts as one mine created.
	 */
	public void buildTower(int x, int y) {
		BattleEngine.statistics.towerBuilt++;
		BattleEngine.statistics.minesCreated++;
		towers.add(new Tower(x, y));
	}

	/**
	 * Only a green cell of getBuildingMap accepts the build. Mana is spent and build mode ends
	 * only after a placement, so tapping a blocked cell keeps the mode.
	 */
	public void build(int x, int y) {
		if (isBuildModel()) {
			int[][] mapInfo = getBuildingMap();
			if (mapInfo[y][x] == green) {

				switch (buildAbility.getId()) {
				case Ability.TOWER: {
					MediaPlayerAdapter.buildTower();
					buildTower(x, y);
					break;
				}
				case Ability.PUDDLE:
					MediaPlayerAdapter.buildPuddle();
					puddleLocations.add(new Point(x, y));
					break;
				case Ability.VORTEX:
					MediaPlayerAdapter.buildVortex();
					vortexLocations.add(new Point(x, y));
					break;
				default:
					// Any other id throws before any mana is spent.
					throw new IllegalArgumentException("what's going on?");
				}

				BattleEngine.manaFlask.used(buildAbility.needMana());
				buildAbility = null;
			}
		}
	}

	public Collection<Tower> getTowers() {
		return towers;
	}

	public List<Point> getVortexLocations() {
		return vortexLocations;
	}

	public List<Point> getPuddleLocations() {
		return puddleLocations;
	}

	public boolean isBuildModel() {
		return buildAbility != null;
	}

	/**
	 * Returns an empty map outside build mode or for an unknown id. Otherwise the map has the
	 * ground's shape: green means buildable, red means not.
	 */
	public int[][] getBuildingMap() {
		int[][] result;
		if (buildAbility == null) {
			result = new int[0][0];
		} else {
			int[][] baseGround = BattleEngine.field.groudData();
			int height = baseGround.length;
			int width = baseGround[0].length;
			result = new int[height][width];

			if (buildAbility.getId() == Ability.TOWER) {
				// a green card on woods/swamp.
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						// Towers go only on ground value 0.
						if (baseGround[y][x] == 0) {
							result[y][x] = green;
						} else {
							result[y][x] = red;
						}
					}
				}
				// an red card on exist towers.
				for (Tower eachTower : getTowers()) {
					result[eachTower.location.y][eachTower.location.x] = red;
				}
			} else if (buildAbility.getId() == Ability.PUDDLE) {
				// a green card on watter.
				for (int y = 0; y < 9; y++) {
					// These loops use fixed bounds of 9 rows by 7 columns, so the ground must be
					// at least that size.
					for (int x = 0; x < 7; x++) {
						// Negative ground values are water, the only place for puddles and
						// vortexes.
						if (baseGround[y][x] < 0) {
							result[y][x] = green;
						} else {
							result[y][x] = red;
						}
					}
				}
				// an red card on castle/enemyHome.
				for (Point point : BattleEngine.field.getCastleArea()) {
					// Castle and enemy-home cells are excluded even when they are water.
					result[point.y][point.x] = red;
				}
				for (Point point : BattleEngine.field.getEnemyHomeArea()) {
					result[point.y][point.x] = red;
				}
				// an red card on exist puddleLocations.
				for (Point point : getPuddleLocations()) {
					result[point.y][point.x] = red;
				}
			} else if (buildAbility.getId() == Ability.VORTEX) {
				// a green card on watter.
				for (int y = 0; y < 9; y++) {
					for (int x = 0; x < 7; x++) {
						if (baseGround[y][x] < 0) {
							Log.e("BuildMap", "VORTEX'y: " + y);
							result[y][x] = green;
						} else {
							result[y][x] = red;
						}
					}
				}
				// an red card on castle/enemyHome.
				for (Point point : BattleEngine.field.getCastleArea()) {
					result[point.y][point.x] = red;
				}
				for (Point point : BattleEngine.field.getEnemyHomeArea()) {
					result[point.y][point.x] = red;
				}
				// an red card on exist vortexLocations.
				for (Point point : getVortexLocations()) {
					result[point.y][point.x] = red;
				}
			} else {
				result = new int[0][0];
			}
		}

		return result;
	}

	/**
	 * Only towers advance with time; puddles and vortexes are just stored points.
	 */
	@Override
	public void withTimeGo() {
		for (Tower tower : towers) {
			tower.withTimeGo();
		}
	}

}
