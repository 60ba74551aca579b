/*
 * Building ability with id PUDDLE whose needMana reports 50.
 */
package yeym.andjoid.crystallight.model.battle.ability.build;

public class PuddleAbility extends BuildingAbility{
	
	public int getId(){
		return PUDDLE;
	}

	
	public int needMana() {
		return 50;
	}
}
