package yeym.andjoid.crystallight.model.battle.ability.build;

public class TowerAbility extends BuildingAbility{
	
	/**
	 * Tower id, costing 150 mana to build.
	 */
	public int getId(){
		return 121;
	}

	public int needMana() {		
		return 150;
	}
}
