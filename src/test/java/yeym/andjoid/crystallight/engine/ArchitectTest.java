/*
 * Checks where the architect lets each build ability go on level 0, and what a build changes. Each
 * test sets buildAbility, reads the building map the architect exposes for that ability, and calls
 * build at a cell. It then checks mana, the tower count, the statistics and the puddle and vortex
 * lists on BattleEngine. A build ends build mode, so a test assigns the ability again before it
 * reads the map a second time.
 */
package yeym.andjoid.crystallight.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Point;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yeym.andjoid.crystallight.Battle;
import yeym.andjoid.crystallight.model.battle.ability.build.PuddleAbility;
import yeym.andjoid.crystallight.model.battle.ability.build.TowerAbility;
import yeym.andjoid.crystallight.model.battle.ability.build.VortexAbility;

/** On level 0 (L0G). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArchitectTest {
	private Architect architect;

	@Before
	public void start() {
		Battle.start(0);
		// Read from BattleEngine after Battle.start, so every test gets the architect of the
		// battle it has just started.
		architect = BattleEngine.architect;
	}

	/** The building map, one string of 0 and 1 per row. */
	private String map() {
		// Joins each row's cells into one string and puts a space between rows, so in a
		// seven-column map row r starts at index 8r. Trim drops the last space, and a map with no
		// rows gives "".
		StringBuilder rows = new StringBuilder();
		for (int[] row : architect.getBuildingMap()) {
			for (int cell : row) {
				rows.append(cell);
			}
			rows.append(' ');
		}
		return rows.toString().trim();
	}

	@Test
	public void towersGoOnBareGroundThatHasNoTowerYet() {
		// With no build ability chosen, the building map has no rows.
		assertEquals("", map());
		architect.buildAbility = new TowerAbility();
		// Nine rows of seven cells, where a 1 marks a cell that can take a tower.
		assertEquals("0101101 0110000 0010000 1010100 1000011 0000101 0000100 0110100 1001010", map());
		// Builds at column 1, row 0, a cell the map above marks 1.
		architect.build(1, 0);
		assertFalse(architect.isBuildModel());
		assertEquals(250, BattleEngine.manaFlask.getCurrent());
		assertEquals(3, architect.getTowers().size());
		assertEquals(1, BattleEngine.statistics.towerBuilt);
		// The tower build also counts one mine.
		assertEquals(1, BattleEngine.statistics.minesCreated);
		architect.buildAbility = new TowerAbility();
		// Row 0 now has a 0 at column 1, the cell just built on, and the rest of the row is
		// unchanged.
		assertEquals("0001101", map().substring(0, 7));
	}

	@Test
	public void puddlesAndVortexesGoOnThePathButNotOnCastleEntranceOrTheirOwnKind() {
		// Vortexes and puddles share this map, with only path cells set to 1.
		String path = "0000000 0001110 0001010 0001000 0001000 0001000 0111000 0000000 0000000";
		architect.buildAbility = new VortexAbility();
		assertEquals(path, map());
		architect.buildAbility = new PuddleAbility();
		assertEquals(path, map());
		// Puddle at column 3, row 3.
		architect.build(3, 3);
		assertEquals(350, BattleEngine.manaFlask.getCurrent());
		architect.buildAbility = new PuddleAbility();
		// Index 24 starts row 3 (8 * 3). Its only 1, at column 3, is now taken by the puddle, so
		// no second puddle fits.
		assertEquals("0000000", map().substring(24, 31));
		architect.buildAbility = new VortexAbility();
		architect.build(3, 4);
		// Mana goes from 350 to 200, so the vortex costs 150.
		assertEquals(200, BattleEngine.manaFlask.getCurrent());
		architect.buildAbility = new VortexAbility();
		// Index 32 starts row 4, which is cleared after the vortex at column 3.
		assertEquals("0000000", map().substring(32, 39));
		// Each list holds the cell of its single build as a Point of column and row.
		assertEquals(Arrays.asList(new Point(3, 3)), architect.getPuddleLocations());
		assertEquals(Arrays.asList(new Point(3, 4)), architect.getVortexLocations());
	}
}
