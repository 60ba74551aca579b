/*
 * Firing state of one crystal: attack power, range and a reload counter. Tower checks canAttack,
 * attack() clears the loaded flag and calls psManager.createPs for a shot, and tryReload, run each
 * tick, sets the flag again once attackCount.upToAlram() reports true.
 */
package yeym.andjoid.crystallight.model.crystal;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.util.UpCount;
import yeym.andjoid.crystallight.model.enemy.Enemy;

public class Weapon {
	
	public Weapon(Crystal belong , int attack){
		this.belong = belong;
		this.attack = attack;
		reload = true;
		range = UpgradeSystem.DEFAULT_RANGE;
		attackCount = new UpCount(UpgradeSystem.DEFAULT_SPEED);
	}
	
	public boolean canAttack(){
		return reload;
	}
	
	public void attack(Tower src , Enemy target){
		reload = false;
		BattleEngine.psManager.createPs(src, target, belong);
	}

	public void tryReload() {
		if(!reload){
			if(attackCount.upToAlram()){
				reload = true;
			}
		}
	}
	
	public int getAttack(){
		return attack;
	}
	
	private boolean reload;
	
	public Crystal belong;
	public float rangePercent;
	public float speedPercent;
	public int range;
	
	public UpCount attackCount;
	
	public int attack;
}
