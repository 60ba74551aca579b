/*
 * A map cell that can hold a crystal and fire it at enemies. detect() handles a tap through Palm:
 * pick up, drop in, deselect, or swap the held crystal with this one. withTimeGo advances the
 * crystal's reload each tick and, when loaded, fires at the first enemy in the manager's list
 * within range.
 */
package yeym.andjoid.crystallight.model.crystal;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.util.Time;
import yeym.andjoid.crystallight.model.enemy.Enemy;
import yeym.andjoid.crystallight.ui.battle.DrawableManager;

public class Tower extends CrystalContainer implements Comparable<Tower>,Time
{
	public final Point location;
	public final Point center;
	private final Rect selectArea;
	
	public Tower(int x, int y) 
	{
		this(new Point(x,y));
	}
	
	public Tower(Point p)
	{
		location = p;
		
		// 44 px grid with a 7 px offset and a 45 px hit box. For cell (1,2) the rect is
		// 51,95,96,140.
		selectArea = new Rect(5+2+p.x*44 , 
								2+5+p.y*44 ,
								2+5+p.x*44 + 45 ,
								2+5+p.y*44 + 45);
		
		// The center is 23 px into the hit box; for cell (1,2) it is 74,118, and range is measured
		// from here.
		center = new Point(2+5+p.x*44 + 23,
						   2+5+p.y*44 + 23);
	}
	
	public void detect(){
		CrystalContainer palmContainer = Palm.getContainer();
		if(palmContainer==null){
			if(!isEmpty())
				Palm.setContainer(this);
		}else if(isEmpty()){
			MediaPlayerAdapter.dropCrystal();
			crystal = palmContainer.crystal;
			palmContainer.crystal = null;
			Palm.setContainer(null);
			DrawableManager.setPlaceCrystalTip(false);
			BattleEngine.cancelToast();
		}else if(palmContainer==this)Palm.setContainer(null);
		else{
			Crystal temp = palmContainer.crystal;
			palmContainer.crystal = crystal;
			crystal = temp;
			Palm.setContainer(null);
		}
	}
	
	@Override
	public Rect getSelectArea(){
		return selectArea;
	}

	/**
	 * Orders by row, then column, so cell (5,1) sorts before cell (0,2).
	 */
	@Override
	public int compareTo(Tower another){
		return this.location.y != another.location.y
		? this.location.y - another.location.y : this.location.x - another.location.x;
	}

	@Override
	public void withTimeGo() {
		if(crystal!=null){
			crystal.withTimeGo();
			if(crystal.weapon.canAttack()){
				// attack the first enemy within range
				for(Enemy e:BattleEngine.enemyManager.enemies){
					final float distance = PointF.length(e.center.x-center.x , e.center.y-center.y);
					if(distance<=crystal.weapon.range){
						crystal.weapon.attack(this, e);
						break;
					}
				}
			}
		}
	}
}
