/*
 * Base for tappable battle abilities identified by integer ids grouped by tens. canActive() checks
 * the mana that needMana returns against the current flask. getIndex turns an id into a slot
 * position, and getFrameId defaults to the id.
 */
package yeym.andjoid.crystallight.model.battle;

import yeym.andjoid.crystallight.engine.BattleEngine;

public abstract class Ability {
	public static final int TOWER = 121;
	public static final int PUDDLE = 122;
	public static final int VORTEX = 123;
	public static final int MINE = 124;
	public static final int SPEED = 125;
	public static final int RANGE = 126;

	public static final int ACCERLATION = 131;

	public static final int GENM = 141;

	public static final int MIXTURE = 151;

	protected boolean canActive = false;

	public boolean canActive() {
		return this.needMana() <= BattleEngine.manaFlask.getCurrent();
	}

	public final int getIndex() {
		// Units digits 1–3 and 4–6 both map to 0–2. For example, 121 gives 0, 123 gives 2, 124
		// gives 0, 126 gives 2, and 131, 141 and 151 each give 0.
		int unitsDigit = getId() % 10;
		return unitsDigit >= 4 ? unitsDigit - 4 : unitsDigit - 1;
	}

	public abstract int getId();

	public abstract int needMana();

	public int getFrameId() {
		return getId();
	}
	public abstract void doHandler();
}
