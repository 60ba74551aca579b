/*
 * An ability that can always be used, costs no mana, and switches the battle speed manager's speed
 * when handled. Its frame id is positive at SPEED_COMMON and negative at any other speed.
 */
package yeym.andjoid.crystallight.model.battle.ability;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.SpeedManager;
import yeym.andjoid.crystallight.model.battle.Ability;

public class GameSpeedAbility extends Ability {

	public GameSpeedAbility() {
		this.canActive = true;
	}

	@Override
	public void doHandler() {
		BattleEngine.speedManager.swtich();
	}

	public final int getId() {
		return ACCERLATION;
	}

	public int getFrameId() {
		return BattleEngine.speedManager.currentSpeed == SpeedManager.SPEED_COMMON ? getId()
				: -getId();
	}

	@Override
	public int needMana() {
		return 0;
	}

}
