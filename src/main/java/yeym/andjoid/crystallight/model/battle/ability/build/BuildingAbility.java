/*
 * Base for abilities that choose what the architect builds. The frame id is negated when canActive
 * is false. Handling the ability cancels the toast, clears the build-new-tower flag and sets this
 * as the architect's build choice, or clears the choice if this one is already selected.
 */
package yeym.andjoid.crystallight.model.battle.ability.build;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.battle.Ability;
import yeym.andjoid.crystallight.ui.battle.DrawableManager;

public abstract class BuildingAbility extends Ability {
	
	public BuildingAbility() {
		super();
	}

	public final int getFrameId() {
		return canActive() ? getId() : -getId();
	}

	public final void doHandler() {
		if (canActive()) {
			BattleEngine.cancelToast();
			DrawableManager.setBuildNewTower(false);
			if (BattleEngine.architect.buildAbility == this) {
				BattleEngine.architect.buildAbility = null;
			} else {
				BattleEngine.architect.buildAbility = this;
			}
		}
	}


}
