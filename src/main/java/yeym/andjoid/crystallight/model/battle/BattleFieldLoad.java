/*
 * Parses one raw int[][] map table. Cell [0][0] is the map type, rows 1 to 9 form a 9-row tile
 * grid, and rows 10 onward hold per-wave data. The constructor finds the enemy source from a -1 in
 * the first column and sorts positive tiles by their thousands digit. It then follows numbered
 * path tiles from the source to the castle, recording each step as a direction code. The getters
 * return the internal arrays themselves, so changes made by callers affect this map.
 */
package yeym.andjoid.crystallight.model.battle;

import android.graphics.Point;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BattleFieldLoad implements BattleField {
	private final int[][] rawTiles;
	private final int[][] dataMonster;
	private final int mapType;
	private Point[] locationsOfTower;
	private Point[] locationsOfMenu;
	private Point[] sourceArea;
	private Point locationSpeed;
	private final int castleDirection;
	private final Point[] castleArea;
	private final Point locationCastle;
	private final int[] directions;
	protected final int id;
	public BattleFieldLoad(int id, int[][] data) {
		this.id=id;
		mapType=data[0][0];
		// Requires at least 11 rows. Each wave row is sized by row 10, so later wave rows must be
		// no longer than it.
		dataMonster = new int[data.length-10][data[10].length];
		Log.d("yeym19", "datadataFeild's length:"
				+ data.length + "dataFeild[10].length:"
				+ data[10].length);
		for (int i = 10; i < data.length; i++) {
			System.arraycopy(data[i], 0, dataMonster[i-10], 0, data[i].length);
		}
		// The grid width comes from row 1, and rows 1 to 9 are copied into rows 0 to 8.
		rawTiles = new int[9][data[1].length];
		for (int i = 1; i < 9+1; i++) {
			System.arraycopy(data[i], 0, rawTiles[i - 1], 0, data[i].length);
		}

		for (int i = 0; i < rawTiles.length; i++) {
			// Requires a -1 in column 0 of some row. If several rows have one, the last row wins.
			// The three entry cells are that row and the rows above and below it.
			if (rawTiles[i][0] == -1) {
				this.sourceArea = new Point[3]; 
				sourceArea[0] = new Point(0, i - 1);
				sourceArea[1] = new Point(0, i);
				sourceArea[2] = new Point(0, i + 1);
			}
		}
		
		List<Point> locationTowerList=new ArrayList<Point>();
		List<Point> locationMenuList=new ArrayList<Point>();
		// 按千位区分：2为塔位，1为菜单位，3为加速位
		for (int i = 0; i < rawTiles.length; i++) {
			for (int j = 0; j < rawTiles[0].length; j++) {
				// Only positive codes are sorted, and 2105 for example counts as a tower cell. The
				// row-major scan fixes the order of the menu cells, which TouchHandler pairs with
				// ability indices. If several speed cells exist, the last one wins.
				if (rawTiles[i][j] > 0) {
					if (rawTiles[i][j]/1000==2) {
						locationTowerList.add(new Point(j, i));
					}else if (rawTiles[i][j]/1000==1) {
						locationMenuList.add(new Point(j, i));
					}else if (rawTiles[i][j]/1000==3) {
						this.locationSpeed=new Point(j, i);
					}
				}
			}
		}
		locationsOfTower=locationTowerList.toArray(new Point[locationTowerList.size()]);
		Log.d("yeym19", "locationsOfTower'size:"+locationsOfTower.length);
		locationsOfMenu=locationMenuList.toArray(new Point[locationMenuList.size()]);
		Log.d("yeym19", "LocationsOfMenu 'size:"+locationsOfMenu.length);
		// 分析路线

		Point currentPath = new Point(sourceArea[1]);
		List<Integer> path = new ArrayList<Integer>();
		// 找寻路线：路径格依次为 -2, -3, -4 ...
		for (int i = -2;; i--) {
			if (currentPath.x < rawTiles[0].length - 1
					&& rawTiles[currentPath.y][currentPath.x + 1] == i) {
				path.add(2);
				currentPath.set(currentPath.x + 1, currentPath.y);
				continue;
			}
			if (currentPath.x > 0
					&& rawTiles[currentPath.y][currentPath.x - 1] == i) {
				path.add(0);
				currentPath.set(currentPath.x - 1, currentPath.y);
				continue;
			}
			if (currentPath.y < rawTiles.length - 1
					&& rawTiles[currentPath.y + 1][currentPath.x] == i) {
				path.add(3);
				currentPath.set(currentPath.x, currentPath.y + 1);
				continue;
			}
			if (currentPath.y > 0
					&& rawTiles[currentPath.y - 1][currentPath.x] == i) {
				path.add(1);
				currentPath.set(currentPath.x, currentPath.y - 1);
				continue;
			}
			break;
		}

		// 分析城堡
		if (currentPath.x == rawTiles[0].length - 1) {
			castleDirection = 0;
			this.castleArea = new Point[3];
			castleArea[0] = new Point(currentPath.x,currentPath.y - 1);
			castleArea[1] = new Point(currentPath.x,currentPath.y);
			castleArea[2] = new Point(currentPath.x,currentPath.y + 1);
		} else {
			castleDirection = 1;
			this.castleArea = new Point[3];
			castleArea[0] = new Point(currentPath.x - 1,currentPath.y);
			castleArea[1] = new Point(currentPath.x,currentPath.y);
			castleArea[2] = new Point(currentPath.x + 1,currentPath.y);
		}
		// 纠正
		this.locationCastle = new Point(currentPath.x - 1, currentPath.y - 1);
		this.directions = new int[path.size()];
		for (int i = 0; i < directions.length; i++) {
			directions[i] = path.get(i);
		}
	}

	@Override
	public final int getMapType() {
		return this.mapType;
	}

	@Override
	public final int[][] groudData() {
		return this.rawTiles;
	}
	@Override
	public int[][] waveKind() {
		return dataMonster;
	}

	public Point enemyDoorLocation() {
		// The middle entry cell, while locationSource returns the top one.
		return this.sourceArea[1];
	}

	public int[] pathDirection() {
		return this.directions;
	}
	public int castleDirection() {
		return this.castleDirection;
	}

	public Point castleLocation() {
		return locationCastle;
	}

	public Point locationSource() {
		return this.sourceArea[0];
	}

	public Point[] locationAbilities() {
		return locationsOfMenu;
	}

	public Point locationSpeed() {
		return this.locationSpeed;
	}
	
	public Point[] defaultTowers() {
		return this.locationsOfTower;
	}

	@Override
	public Point[] getEnemyHomeArea() {
		return this.sourceArea;
	}

	@Override
	public Point[] getCastleArea() {
		return this.castleArea;
	}

	@Override
	public String getId() {
		return String.valueOf(this.id);
	}
}
