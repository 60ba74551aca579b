/*
 * Holds the player's mana and score. Mana starts at 400 (MAX / 2, replacing the 350 initializer)
 * and UpTime adds one point every 10 ticks up to MAX. absorb adds a dead enemy's mana, capped at
 * MAX. absorbSorce accumulates the score.
 */
package yeym.andjoid.crystallight.engine;

import yeym.andjoid.crystallight.engine.util.UpTime;
import yeym.andjoid.crystallight.model.enemy.Enemy;

public class ManaFlask extends UpTime {
	private int mana = 350;
	private int currentScore = 0;
	public final int MAX;

	public ManaFlask() {
		super(10);
		MAX = 800;
		mana = MAX / 2;
	}

	public int getCurrent() {
		return this.mana;
	}

	public int getCurrentScore() {
		return this.currentScore;
	}

	public void used(int cost) {
		this.mana -= cost;
	}

	public float getPercent() {
		return (this.mana + 0.0f) / this.getMax();
	}

	public int getMax() {
		return MAX;
	}

	@Override
	public void withUpTimeGo() {
		if (mana < MAX) {
			this.mana++;
		}
	}

	public void absorb(Enemy deadBody) {
		this.mana += deadBody.mana;
		if (this.mana > this.getMax()) {
			this.mana = this.getMax();
		}
	}

	/**
	 * A hit adds the enemy's attack. A killing hit also adds totalHp % attack, so totalHp 25 and
	 * attack 10 give 10 + 5 on the kill. A miss adds defaultScore.
	 */
	public void absorbSorce(Enemy enemy, boolean enemyIsHit, int defaultScore) {
		if (enemyIsHit) {
			currentScore += enemy.attack;
			if (enemy.isDead()) {
				currentScore += enemy.totalHp % enemy.attack;
			}
		} else {
			currentScore += defaultScore;
		}
	}
}
