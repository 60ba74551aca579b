package yeym.andjoid.crystallight;

import yeym.andjoid.crystallight.dao.ProfileDAOFacade;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.crystal.Palm;
import yeym.andjoid.crystallight.model.profile.Profile;
import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.ui.battle.BattleResource;

/**
 * Fixture for rule tests: the activity as the launcher starts it, then a battle on one toll gate,
 * with the static hand and profile cache left by earlier tests cleared.
 */
public class Battle {
	public static Play start(int tollGateId) {
		Play play = new Play();
		play.start();
		Palm.wash();
		ProfileManager.removeCurrentProfile();
		BattleResource.init();
		BattleEngine.start(tollGateId, play.activity);
		return play;
	}

	/** Saves the name in slot 0 and makes it the current profile. */
	public static Profile profile(String name) {
		ProfileDAOFacade.saveNewProfileName(name, 0);
		ProfileManager.setCurrentProfile(0);
		return ProfileManager.getCurrentProfile();
	}

	public static void mana(int value) {
		BattleEngine.manaFlask.used(BattleEngine.manaFlask.getCurrent() - value);
	}
}
