/*
 * Immutable skill level; upgrading from level n costs n + 2 points and stops at level 5.
 */
package yeym.andjoid.crystallight.model.profile;

public class Skill {
	private final int level;

	public int nextNeedSkillPoint() {
		return level + 2;
	}

	public Skill(int level) {
		this.level = level;
	}

	public boolean hasNextSkillLevel(){
		return level<5;
	}
	
	public int getLevel() {
		return level;
	}
}
