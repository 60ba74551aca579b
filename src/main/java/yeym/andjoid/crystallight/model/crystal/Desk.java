/*
 * Owns the six boxes, their six seeds and the cuvette; Box and Palm call fillSeeds and unfeed.
 * fillSeeds shows each empty box's seed only when mana covers the cheapest crystal, and unfeed
 * takes every seed back out.
 */
package yeym.andjoid.crystallight.model.crystal;

import yeym.andjoid.crystallight.data.CrystalInfo;
import yeym.andjoid.crystallight.engine.BattleEngine;

public class Desk {
	public final Box[] boxes;
	public final CrystalSeed[] seeds;
	public final Cuvette cuvette;
	
	public Desk(){
		boxes = new Box[6];
		seeds = new CrystalSeed[6];
		for(int i=0 ; i<6 ; i++){
			boxes[i] = new Box(this,i);
			// Seed i starts at energy 20 + 40*i, so the six seeds pulse out of step.
			seeds[i] = new CrystalSeed(i);
		}
		cuvette = new Cuvette();
	}
	
	public boolean canFeeds(){
		// The mana for the cheapest crystal is needed before empty boxes show seeds.
		return BattleEngine.manaFlask.getCurrent()>=CrystalInfo.LOWEST_MANA_REQUIRED_FOR_CRYSTAL;
	}
	
	public void fillSeeds() {
		if(!canFeeds())return;
		for(int i=0 ; i<6 ; i++){
			if(boxes[i].crystal==null)
				boxes[i].seed = seeds[i];
		}
	}

	public void unfeed() {
		for(int i=0 ; i<6 ; i++){
			if(boxes[i].seed!=null)
				boxes[i].seed = null;
		}
	}
}
