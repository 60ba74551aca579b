/*
 * Per-battle counters, later folded into the profile's stats.
 */
package yeym.andjoid.crystallight.engine;

public class BattleStatistics {
	public int enemyKilled;
	public int crystalCreated;
	public int minesCreated;
	public int towerBuilt;
	public int campaignScore;
	public int battleScore;
}
