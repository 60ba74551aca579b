/*
 * Base hit-point record: hp starts at totalHp, getHpPercent divides in float (30 of 40 gives
 * 0.75), and isDead holds once hp drops to 0 or below.
 */
package yeym.andjoid.crystallight.model.enemy;

/**
 * 生命类 
 */
public abstract class Life {
	public final int kind;
	public final int totalHp;
	public int hp;
	public final int mana;

	public Life(int kind, int hp, int mane) {
		this.kind = kind;
		this.totalHp = hp;
		this.hp = totalHp;
		this.mana = mane;
	}

	public abstract void hit(Ps ps);

	public float getHpPercent() {
		return (hp + .0f) / totalHp;
	}

	public boolean damage() {
		return hp != totalHp;
	}

	public boolean isDead() {
		return hp <= 0;
	}
}
