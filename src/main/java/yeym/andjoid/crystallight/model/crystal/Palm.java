/*
 * Global record of which container's crystal the player has selected. Selecting plays a sound and
 * takes seeds off the desk; clearing plays another sound, while wash() clears without either.
 */
package yeym.andjoid.crystallight.model.crystal;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.BattleEngine;

public class Palm {
	
	public static void setContainer(CrystalContainer container) {
		Palm.container = container;
		if(container!=null){
			MediaPlayerAdapter.crystalSelect(); 
			BattleEngine.desk.unfeed();
		}
		else MediaPlayerAdapter.plug();
	}
	
	public static boolean snatchCrystal(){
		return container != null&&!container.isEmpty();
	}
	
	public static void wash(){
		container = null;
	}

	public static CrystalContainer getContainer(){
		return container;
	}
	
	private static CrystalContainer container;
}
