/*
 * Plain data holder for one level's id, best score and play time.
 */
package yeym.andjoid.crystallight.engine;

public class TollGateInfo {
	public int bestSorce;
	public int playtime;
	public int tollgateId;

}
