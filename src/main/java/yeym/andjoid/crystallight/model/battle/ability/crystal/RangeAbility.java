/*
 * Range upgrade for the item that Palm's container currently holds. canActive asks UpgradeSystem
 * anew on each call, so the frame id's sign and doHandler both follow whether the upgrade is
 * possible at that moment. needMana reports -1.
 */
package yeym.andjoid.crystallight.model.battle.ability.crystal;

import yeym.andjoid.crystallight.model.battle.Ability;
import yeym.andjoid.crystallight.model.crystal.Palm;
import yeym.andjoid.crystallight.model.crystal.UpgradeSystem;

public class RangeAbility extends Ability {
	public int getId() {
		return RANGE;
	}

	@Override
	public int needMana() {
		return -1;
	}

	public final boolean canActive() {
		return UpgradeSystem.canRangeUpdate(Palm.getContainer().get());
	}


	public void doHandler() {
		if (canActive()) {
			UpgradeSystem.upgradeRange(Palm.getContainer().get());
		}
	}

	public final int getFrameId() {
		return canActive() ? getId() : -getId();
	}
}
