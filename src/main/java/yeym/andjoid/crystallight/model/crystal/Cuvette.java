/*
 * The mixing slot between the two box groups; detect() handles a tap through the shared Palm
 * selection. A held crystal dropped here fills it when empty, or when colors match is merged into
 * the crystal already here, with its attack passed to manaFlask.absorbSorce and its source
 * container cleared.
 */
package yeym.andjoid.crystallight.model.crystal;

import android.graphics.Rect;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.ui.battle.DrawableManager;

public class Cuvette extends CrystalContainer{
	
	public Cuvette(){
		selectArea = new Rect(133 , 401 , 186 , 444);
	}
	
	public void detect(){
		if(Palm.getContainer()==null){
			if(crystal!=null)
				Palm.setContainer(this);
		}else{
			if(Palm.getContainer()==this)
				Palm.setContainer(null);
			else{
				CrystalContainer palmContainer = Palm.getContainer();
				Crystal palmCrystal = palmContainer.crystal;
				if(isEmpty()){
					MediaPlayerAdapter.dropCrystal();
					this.crystal = palmCrystal;
					palmContainer.crystal = null;
					Palm.setContainer(null);
				}else{
					// Different colors leave both crystals and the selection unchanged.
					if(this.crystal.color==palmCrystal.color){
						MediaPlayerAdapter.mixture();
						this.crystal.doMixture(palmCrystal);
						BattleEngine.manaFlask.absorbSorce(null,false ,palmCrystal.weapon.attack);
						palmContainer.crystal = null;
						Palm.setContainer(null);
						BattleEngine.cancelToast();
						DrawableManager.setMixtureNewCrystal(false);
					}
				}
			}
		}
	}

	@Override
	public Rect getSelectArea() {
		return selectArea;
	}
	
	private Rect selectArea;
}
