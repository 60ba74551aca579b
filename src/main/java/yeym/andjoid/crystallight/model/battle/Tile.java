/*
 * Defines numeric tile codes for road pieces and ground variants. It can pick a random ground code
 * or choose a road piece from which neighbouring sides are road.
 */
package yeym.andjoid.crystallight.model.battle;

import java.util.Random;

public class Tile {

	public static final int ROAD_S_2_E = 0;
	public static final int ROAD_S_2_W = 1;
	public static final int ROAD_N_2_W = 2;
	public static final int ROAD_N_2_E = 3;
	public static final int ROAD_N_2_S = 4;
	public static final int ROAD_W_2_E = 6;

	public static final int GROUND_A = 8;
	public static final int GROUND_B = 9;
	public static final int GROUND_C = 10;
	public static final int GROUND_D = 11;
	public static final int GROUND_E = 12;
	public static final int GROUND_F = 13;
	public static final int GROUND_G = 14;
	public static final int GROUND_H = 15;

	private static Random random = new Random();

	/**
	 * Three times in four this returns GROUND_A. Otherwise it returns one of the eight codes from
	 * 8 to 15, so GROUND_A comes up with odds of 25/32 in all.
	 */
	public static int getRandomGround() {
		if (random.nextInt(4) == 1) {
			return GROUND_A + random.nextInt(8);
		} else {
			return GROUND_A;
		}
	}

	/**
	 * The pairs are tested in a fixed order and the first match wins, so left, top and right all
	 * being road gives ROAD_N_2_W. All six pairs are covered, so -1 comes back only when fewer
	 * than two sides are road.
	 */
	public static int getTileType(boolean leftIsRoad, boolean topIsRoad,
			boolean rightIsRoad, boolean downIsRoad) {
		if (leftIsRoad && topIsRoad) {
			return ROAD_N_2_W;
		} else if (leftIsRoad && rightIsRoad) {
			return ROAD_W_2_E;
		} else if (leftIsRoad && downIsRoad) {
			return ROAD_S_2_W;
		} else if (topIsRoad && downIsRoad) {
			return ROAD_N_2_S;
		} else if (topIsRoad && rightIsRoad) {
			return ROAD_N_2_E;
		} else if (downIsRoad && rightIsRoad) {
			return ROAD_S_2_E;
		}
		return -1;
	}

}
