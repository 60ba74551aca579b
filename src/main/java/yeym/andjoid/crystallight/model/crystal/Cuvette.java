package yeym.andjoid.crystallight.model.crystal;

import android.graphics.Rect;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.ui.battle.DrawableManager;

public class Cuvette extends CrystalContainer{
	
	public Cuvette(){
		selectArea = new Rect(133 , 401 , 186 , 444);
	}
	
	/**
	 * Only same-colour crystals mix.
	 */
	public void detect(){
		if(Palm.getContainer()==null){
			if(crystal!=null)
				Palm.setContainer(this);
		}else{
			if(Palm.getContainer()==this)
				Palm.setContainer(null);
			else{
				CrystalContainer cc = Palm.getContainer();
				// This local shadows the field. this.crystal is the cuvette's own crystal.
				Crystal crystal = cc.crystal;
				if(isEmpty()){
					MediaPlayerAdapter.dropCrystal();
					this.crystal = crystal;
					cc.crystal = null;
					Palm.setContainer(null);
				}else{
					// On a colour mismatch nothing changes and the selection stays.
					if(this.crystal.color==crystal.color){
						MediaPlayerAdapter.mixture();
						this.crystal.doMixture(crystal);
						// The consumed crystal's attack is still unchanged here, because doMixture
						// only alters this.crystal's weapon.
						BattleEngine.manaFlask.absorbSorce(null,false ,crystal.weapon.attack);
						cc.crystal = null;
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
