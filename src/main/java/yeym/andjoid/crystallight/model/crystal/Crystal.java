/*
 * Holds a tower crystal's color, level and its range and speed upgrade counts, with a Weapon whose
 * attack comes from the start table. doMixture merges a same-color crystal into this one, and
 * withTimeGo advances the weapon's reload each tick.
 */
package yeym.andjoid.crystallight.model.crystal;

import yeym.andjoid.crystallight.data.CrystalInfo;
import yeym.andjoid.crystallight.engine.util.Time;

public class Crystal implements Time{
	public Weapon weapon;
	public int level;
	public int rangeLevel;
	public int speedLevel;
	public final int color;
	
	public Crystal(int color , int level){
		this.level = level;
		this.color = color;
		weapon = new Weapon(this , CrystalInfo.startAttack[color][level]);
	}
	
	public void doMixture(Crystal plamStuff) {
		// Equal levels below the cap raise the level by one, and attack becomes 83% of the sum,
		// e.g. 100 and 60 give (int)(160*0.83) = 132; upgrade counts add up and their percents are
		// taken against the new level's cap.
		if(level==plamStuff.level&&level!=CrystalInfo.MAX_LEVEL){
			
			level++;
			weapon.attack = (int)((weapon.attack + plamStuff.weapon.attack)*0.83F);
			
			rangeLevel += plamStuff.rangeLevel;
			try{
				weapon.rangePercent = rangeLevel/
					(UpgradeSystem.getMaxLevel(level)+0.0F);
				weapon.range = UpgradeSystem.DEFAULT_RANGE + rangeLevel*3;
			
				speedLevel += plamStuff.speedLevel;
				weapon.speedPercent = speedLevel/
					(UpgradeSystem.getMaxLevel(level)+0.0F);
				weapon.attackCount.setMax(UpgradeSystem.DEFAULT_SPEED - speedLevel/2);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(level>plamStuff.level){
			weapon.attack = (int)(
					(plamStuff.weapon.attack * (0.9F-(level-plamStuff.level)*0.1F))+
					(weapon.attack * 0.9F));
			
			rangeLevel += plamStuff.rangeLevel;
			try{
				weapon.rangePercent = rangeLevel/
				(UpgradeSystem.getMaxLevel(level)+0.0F);
				weapon.range = UpgradeSystem.DEFAULT_RANGE + rangeLevel*3;
			
				speedLevel += plamStuff.speedLevel;
				weapon.speedPercent = speedLevel/
				(UpgradeSystem.getMaxLevel(level)+0.0F);
			}catch(Exception e){e.printStackTrace();}
			
			weapon.attackCount.setMax(UpgradeSystem.DEFAULT_SPEED - speedLevel/2);
		}else{
			weapon.attack = (int)(
					(weapon.attack * (0.9F-(plamStuff.level-level)*0.1F))+
					(plamStuff.weapon.attack * 0.9F));
			
			level = plamStuff.level;
			
			rangeLevel += plamStuff.rangeLevel;
			try{
				weapon.rangePercent = rangeLevel/
				(UpgradeSystem.getMaxLevel(level)+0.0F);
				weapon.range = UpgradeSystem.DEFAULT_RANGE + rangeLevel*3;
			
				speedLevel += plamStuff.speedLevel;
				weapon.speedPercent = speedLevel/
				(UpgradeSystem.getMaxLevel(level)+0.0F);
				weapon.attackCount.setMax(UpgradeSystem.DEFAULT_SPEED - speedLevel/2);
			}catch(Exception e){e.printStackTrace();}
		}
	}

	@Override
	public void withTimeGo() {
		weapon.tryReload();
	}
}
