/*
 * Tracks the castle shield's points, starting at 50. hit lowers the points but never below zero,
 * and isBroken reports when they are exhausted. tryRepair converts mana from
 * BattleEngine.manaFlask into shield points.
 */
package yeym.andjoid.crystallight.engine;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.ui.battle.DrawableManager;

public class Sheild {
	private int quantity = 50;

	public boolean isBroken() {
		return this.quantity <= 0;
	}

	public String getQuantity() {
		return String.valueOf(quantity);
	}

	public void hit(int attact) {
		this.quantity -= attact;
		if (this.quantity < 0) {
			this.quantity = 0;
		}
	}

	/**
	 * Picks the largest affordable repair. With 30 mana, for example, it spends 10 for +1. Every
	 * path cancels the toast and clears the reinforce-shield tip.
	 */
	public void tryRepair() {
		int current = BattleEngine.manaFlask.getCurrent();
		if (current >= 50) {
			BattleEngine.manaFlask.used(50);
			quantity += 5;
			MediaPlayerAdapter.cureHp();
		} else if (current >= 10) {
			BattleEngine.manaFlask.used(10);
			quantity += 1;
			MediaPlayerAdapter.cureHp();
		} else {
			MediaPlayerAdapter.cannotCureHp();
		}
		BattleEngine.cancelToast();
		DrawableManager.setReinforceShield(false);
	}

}
