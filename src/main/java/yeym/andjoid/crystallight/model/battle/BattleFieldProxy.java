/*
 * Describes one level entry on the world map: its id, name, required ids, owning map, position,
 * style and golden score. The wave count is not stored; getWaveCount reads it through
 * BattleFieldFactory by reflection on each call. Ids run from BEGIN_ID to LAST_ID, and isFirst
 * marks the opening level.
 */
package yeym.andjoid.crystallight.model.battle;

import android.graphics.Point;

public class BattleFieldProxy {
	public final int[]	requireds;
	public final String	name;
	public final int		id;
	public final Point		location;
	public final int glodenScore;
	public final int		style;
	public final int		belongmap;
	public static final int	LAST_ID				= 39;
	public static final int	BEGIN_ID			= 0;
	public static final int	ROUND_TOP_STYLE		= 0;
	// 桌子地图
	public static final int	FLAT_TOP_STYLE		= 1;

	public boolean isFirst() {
		return this.id == BEGIN_ID;
	}

	public BattleFieldProxy(int id, String name, int[] requireds,
	                        int belongmap, int leftTopx, int leftTopy,
	                        int style, int glodenScore) {
		this.id = id;
		this.name = name;
		this.requireds = requireds;
		this.belongmap = belongmap;
		this.location = new Point(leftTopx, leftTopy);
		this.style = style;
		this.glodenScore=glodenScore;
	}

	public int getWaveCount() {
		return BattleFieldFactory.getWaveCount(id);
	}


}
