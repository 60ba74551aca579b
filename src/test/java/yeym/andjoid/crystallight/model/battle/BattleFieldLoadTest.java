/*
 * Checks how level data becomes a BattleField. It reads path and castle from BattleFieldFactory
 * for level 7 and from BattleFieldLoad for hand-made data, then checks how the factory maps ids to
 * level tables and wave counts. Points are (column, row). Path directions read 2 right, 1 up, 3
 * down and 0 left, as level 7's path in EnemyTest shows.
 */
package yeym.andjoid.crystallight.model.battle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Point;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yeym.andjoid.crystallight.data.FieldInfo;

@RunWith(RobolectricTestRunner.class)
public class BattleFieldLoadTest {

	/**
	 * Pairs consecutive ints into Points as (x, y). Because the length is halved, an odd last int
	 * is dropped.
	 */
	private static Point[] points(int... xy) {
		Point[] result = new Point[xy.length / 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = new Point(xy[2 * i], xy[2 * i + 1]);
		}
		return result;
	}

	@Test
	public void levelSevenWalksAllFourWaysToACastleOnTheRightEdge() {
		BattleField field = BattleFieldFactory.get(7);
		// The door is at column 0, row 7, and the home area is that cell with the cells above and
		// below it.
		assertEquals(new Point(0, 7), field.enemyDoorLocation());
		assertArrayEquals(points(0, 6, 0, 7, 0, 8), field.getEnemyHomeArea());
		assertArrayEquals(new int[] { 2, 2, 1, 1, 1, 1, 2, 2, 1, 1, 2, 2, 3, 3, 3, 0, 3, 3, 3, 2 },
				field.pathDirection());
		assertEquals(0, field.castleDirection());
		// With castle direction 0, the castle area is a column at x 6 on the right edge.
		assertArrayEquals(points(6, 6, 6, 7, 6, 8), field.getCastleArea());
		assertEquals(new Point(5, 6), field.castleLocation());
		assertArrayEquals(points(5, 2, 1, 4), field.defaultTowers());
		assertArrayEquals(points(0, 1, 0, 2, 0, 3), field.locationAbilities());
		assertEquals(new Point(3, 0), field.locationSpeed());
		assertEquals(1, field.getMapType());
	}

	@Test
	public void pathEndingInsideTheFieldLaysTheCastleAcrossItsLastTile() {
		// Row 0 holds the map type, rows 1 to 9 the ground of nine rows by seven columns, and row
		// 10 the waves. The ground cells -1 to -6 number the path. The asserts tie 1000 to the
		// ability location, 2000 to a default tower and 3000 to the speed location.
		int[][] data = { { 2 },
				{ 0, 0, 0, 0, 0, 0, 3000 },
				{ -1, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0 },
				{ -1, -2, 0, 0, 0, 0, 0 },
				{ 0, -3, 0, 0, 0, 0, 0 },
				{ 0, -4, -5, -6, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0 },
				{ 1000, 2000, 0, 0, 0, 0, 3000 },
				{ 1, 2 } };
		BattleField field = new BattleFieldLoad(50, data);
		// the last -1 of column 0 is the entrance, and the last speed tile is kept
		assertArrayEquals(points(0, 3, 0, 4, 0, 5), field.getEnemyHomeArea());
		// From -1 at (0, 4) the path goes right to (1, 4), down twice to (1, 6), then right twice
		// to (3, 6).
		assertArrayEquals(new int[] { 2, 3, 3, 2, 2 }, field.pathDirection());
		assertEquals(1, field.castleDirection());
		// The castle area runs along row 6, centred on (3, 6), the last path tile. The castle
		// location is one column left of that tile and one row above it.
		assertArrayEquals(points(2, 6, 3, 6, 4, 6), field.getCastleArea());
		assertEquals(new Point(2, 5), field.castleLocation());
		assertArrayEquals(points(1, 8), field.defaultTowers());
		assertArrayEquals(points(0, 8), field.locationAbilities());
		assertEquals(new Point(6, 8), field.locationSpeed());
		// The map type comes from row 0.
		assertEquals(2, field.getMapType());
	}

	@Test
	public void idsBelowTwentyFiveLoadTheirOwnLevelWithOneWavePerRowAfterTheTenth() {
		BattleField field = BattleFieldFactory.get(0);
		assertEquals("0", field.getId());
		// Ground is rows 1 to 9 of L0G and the waves are rows 10 to 25: sixteen rows for sixteen
		// waves.
		assertArrayEquals(Arrays.copyOfRange(FieldInfo.L0G, 1, 10), field.groudData());
		assertArrayEquals(Arrays.copyOfRange(FieldInfo.L0G, 10, 26), field.waveKind());
		assertEquals(16, BattleFieldFactory.getWaveCount(0));
		assertEquals(90, BattleFieldFactory.getWaveCount(24));
	}

	@Test
	public void idsFromTwentyFiveReuseLevelTwentyFourMinusTheLastDigitWithTwiceTheIdPlus44Waves() {
		// Id 31 uses L23G (24 minus its last digit, 1) and has 2 * 31 + 44 = 106 waves, though its
		// table has only 86 rows. EnemyManagerTest shows how waves past the end pick a row.
		BattleField field = BattleFieldFactory.get(31);
		assertEquals("31", field.getId());
		assertArrayEquals(Arrays.copyOfRange(FieldInfo.L23G, 1, 10), field.groudData());
		assertEquals(86, field.waveKind().length);
		assertEquals(106, BattleFieldFactory.getWaveCount(31));
		// Id 25 gives 24 - 5 = 19, so L19G, and 2 * 25 + 44 = 94 waves.
		assertArrayEquals(Arrays.copyOfRange(FieldInfo.L19G, 1, 10), BattleFieldFactory.get(25).groudData());
		assertEquals(94, BattleFieldFactory.getWaveCount(25));
	}

	@Test
	public void unknownIdIsRejected() {
		// -1 falls in neither id range.
		assertThrows(IllegalArgumentException.class, () -> BattleFieldFactory.get(-1));
		assertThrows(IllegalArgumentException.class, () -> BattleFieldFactory.getWaveCount(-1));
	}
}
