/*
 * Seven package-private int counters with no methods; nothing here reads them.
 */
package yeym.andjoid.crystallight.model.profile;

public class ScoreRecord {
	int crysyalsCreadted;
	int minesCreated;
	int towersBuilt;
	int gamesPlayed;
	int battleScore;
	int enemiesKilled;
	int campaignScore;
}
