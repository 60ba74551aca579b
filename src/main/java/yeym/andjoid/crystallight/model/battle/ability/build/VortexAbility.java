/*
 * Building ability with id VORTEX whose needMana reports 150.
 */
package yeym.andjoid.crystallight.model.battle.ability.build;

public class VortexAbility extends BuildingAbility{
	
	public int getId(){
		return VORTEX;
	}

	public int needMana() {
		return 150;
	}
}
