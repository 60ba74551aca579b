/*
 * Holds skill levels and unspent points. trySkillUp replaces a Skill with the next level when the
 * points suffice and saves the profile, while add grants 2 points without saving.
 */
package yeym.andjoid.crystallight.model.profile;

import yeym.andjoid.crystallight.dao.ProfileDAOFacade;

public class SkillManager {
	private int skillpoint;
	private final Skill[] skills;

	public SkillManager(int []levels,int skillpoint) {
		skills = new Skill[levels.length];
		for (int i=0;i<levels.length;i++) {
			skills[i] = new Skill(levels[i]);
		}
		this.skillpoint = skillpoint;
	}

	public int getSkillPoint() {
		return skillpoint;
	}

	public int [] getSkillLevels(){
		int [] levels = new int[skills.length];
		for (int i=0;i<skills.length;i++) {
			 levels[i] = skills[i].getLevel();
		}
		return levels;
	}
	
	public void trySkillUp(int skillIndex){
		// Indices at or past the array end do nothing; for example, level 2 costs 4, so 5 points
		// give level 3 and leave 1.
		if(skillIndex<skills.length){
			Skill skill = skills[skillIndex];
			if(skill.hasNextSkillLevel()){
				int nextLevelPoint = skill.nextNeedSkillPoint();
				if(skillpoint>=nextLevelPoint){
					skillpoint -= nextLevelPoint;
					skills[skillIndex]=new Skill(skill.getLevel()+1);
					ProfileDAOFacade.saveCurrentProfile();
				}
			}
		}
	}
	
	public void add(){
		skillpoint += 2;
	}
}
