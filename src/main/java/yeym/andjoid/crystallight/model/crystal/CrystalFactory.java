/*
 * Buys a crystal of the given color with current mana, or returns null when no level is
 * affordable.
 */
package yeym.andjoid.crystallight.model.crystal;

import yeym.andjoid.crystallight.data.CrystalInfo;
import yeym.andjoid.crystallight.engine.BattleEngine;

public class CrystalFactory {
	public static Crystal create(int color){
		Crystal c = null;
		int feedPower = BattleEngine.manaFlask.getCurrent();
		final int which = getCanCreateLevelInfoIndex(feedPower);
		
		if(which!=-1){
			BattleEngine.manaFlask.used(CrystalInfo.manaRequired[which][1]);
			c = new Crystal(color ,
					CrystalInfo.manaRequired[which][2]);
		}
		return c;
	}
	
	/**
	 * Returns the first row whose mana threshold in column 0 is met, else -1; column 1 is the cost
	 * paid and column 2 the level made.
	 */
	private static int getCanCreateLevelInfoIndex(int feedPower) {
		for(int i=0 ; i<CrystalInfo.manaRequired.length ; i++){
			if(feedPower>=CrystalInfo.manaRequired[i][0])
				return i;
		}
		return -1;
	}
}
