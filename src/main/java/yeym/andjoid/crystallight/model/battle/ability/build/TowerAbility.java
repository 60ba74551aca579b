/*
 * Building ability with id TOWER whose needMana reports 150.
 */
package yeym.andjoid.crystallight.model.battle.ability.build;

public class TowerAbility extends BuildingAbility{
	
	public int getId(){
		return TOWER;
	}

	public int needMana() {		
		return 150;
	}
}
