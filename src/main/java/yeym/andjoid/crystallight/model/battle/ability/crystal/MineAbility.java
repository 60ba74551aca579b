/*
 * Crystal ability with id MINE and a needMana of 100. Its frame id is never negated, and doHandler
 * does nothing.
 */
package yeym.andjoid.crystallight.model.battle.ability.crystal;

import yeym.andjoid.crystallight.model.battle.Ability;

public class MineAbility extends Ability {

	public int getId() {
		return MINE;
	}

	@Override
	public int needMana() {
		return 100;
	}

	@Override
	public int getFrameId() {
		return getId();
	}

	@Override
	public void doHandler() {
	}

}
