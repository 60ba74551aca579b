/*
 * Models one of six desk slots along the bottom row, each with a 43 px touch rect, and detect()
 * handles a tap on it through the shared Palm selection. With nothing held, a tap shows seeds,
 * matures this slot's seed into a crystal, or picks up its crystal; while holding, it deselects,
 * takes the held crystal when empty, or moves the selection here.
 */
package yeym.andjoid.crystallight.model.crystal;

import android.graphics.Rect;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.ui.battle.DrawableManager;

public class Box extends CrystalContainer{
	
	private final Desk desk;
	public final int index;
	public CrystalSeed seed;
	
	public Box(Desk belongDesk , int index){
		this.desk = belongDesk;
		this.index = index;
		// Slots 3 to 5 shift 54 px further right to leave room for the cuvette: slot 2 starts at x
		// 89, slot 3 at x 187, just past the cuvette's right edge of 186.
		int left = index>=3
		?55 + index*44:1+index*44;
		int top = 401;
		
		selectArea = new Rect(left , top , left+43 , top+43);
	}

	public void detect(){
		if(Palm.getContainer()==null){
			if(isEmpty()&&seed==null)
				desk.fillSeeds();
			else if(isEmpty()&&seed!=null){
				DrawableManager.setCreCrystalTip(false);
				BattleEngine.cancelToast();
				crystal = seed.mature();
				desk.unfeed();
			}
			else if(!isEmpty()&&seed==null)
				Palm.setContainer(this);
		}
		else{
			if(Palm.getContainer()==this)
				Palm.setContainer(null);
			else if(isEmpty()){
				MediaPlayerAdapter.dropCrystal();
				CrystalContainer container = Palm.getContainer();
				crystal = container.crystal;
				container.crystal = null;
				Palm.setContainer(null);
			}
			else Palm.setContainer(this);
		}
	}
	
	@Override
	public Rect getSelectArea() {
		return selectArea;
	}
	
	private final Rect selectArea;
}
