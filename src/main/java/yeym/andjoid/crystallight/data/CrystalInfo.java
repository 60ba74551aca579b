package yeym.andjoid.crystallight.data;

/**
 * Colour indices 0 to 3, matching the four rows of startAttack.
 */
public interface CrystalInfo {
	public static final int
			RED = 0,
			YELLOW = 1,
			GREEN = 2,
			BLUE = 3;
			
	public static final int MAX_LEVEL = 5;
	public static final int MIN_LEVEL = 0;
	
	//攻击力
	public static final int[][] startAttack = new int[][] {
	{ 15, 25, 42, 71, 119 },
			{ 10, 17, 29, 49, 83 },
			{ 11, 18, 31, 52, 87 },
			{ 12, 20, 33, 65, 101 } };

	public static final int LOWEST_MANA_REQUIRED_FOR_CRYSTAL = 150;
	
	/**
	 * Rows are levels 0 to 4; up to level 3 each level needs half the first two values of the level
	 * before.
	 */
	public static final int[][] manaRequired = new int[][] {
	new int[] { 3600, 2400, 4 }, //level 0
			new int[] { 1800, 1200, 3 }, //level 1 
			new int[] { 900, 600, 2 }, //level 2 
			new int[] { 450, 300, 1 }, //level 3 
			new int[] { LOWEST_MANA_REQUIRED_FOR_CRYSTAL, LOWEST_MANA_REQUIRED_FOR_CRYSTAL, 0 } };//level 4 
}
