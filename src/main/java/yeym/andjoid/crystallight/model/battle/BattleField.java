/*
 * Contract for a loaded battle map. It gives the tile grid, per-wave data, enemy entry cells, the
 * castle area and direction, the path as direction codes, and the cells for abilities, speed and
 * default towers. The tile-type constants group tile codes by hundreds.
 */
package yeym.andjoid.crystallight.model.battle;

import android.graphics.Point;

public interface BattleField {
	int ROUND_TOP_STYLE = 0;
	int FLAT_TOP_STYLE = 1;
	// 地图类型
	int TILE_TYPE_EARTH = 0;
	int TILE_TYPE_MENU = 100;
	int TILE_TYPE_TOWER = 200;
	int TILE_TYPE_SPEED = 300;

	Point enemyDoorLocation();
	Point locationSource();
	Point[] locationAbilities();
	Point locationSpeed();
	Point castleLocation();
	Point[] defaultTowers();
	int[] pathDirection();
	int castleDirection();
	Point[] getCastleArea();
	Point[] getEnemyHomeArea();

	String getId();

	int[][] groudData();
	int[][] waveKind();
	int getMapType();
}
