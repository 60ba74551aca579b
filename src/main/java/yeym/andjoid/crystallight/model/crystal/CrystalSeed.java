/*
 * A seed shown in an empty box, with one of four random colors and a pulsing energy; mature()
 * makes a crystal through CrystalFactory, which may be null, then rerolls the color.
 */
package yeym.andjoid.crystallight.model.crystal;

import java.util.Random;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.BattleEngine;

public class CrystalSeed {
		
	public int color;
	private int enegy = 20;
	private boolean grow = true;
	private static Random random = new Random();
	
	public CrystalSeed(int startEnegyPower){
		enegy = 20 + startEnegyPower*40;
		color = random.nextInt(4);
	}
	
	/**
	 * Each call steps energy 20 up or down, turning at 240 and at 20.
	 */
	public int getEnegy(){
		if(grow){
			enegy+=20;
			if(enegy==240)grow = false;
		}else{
			enegy-=20;
			if(enegy==20)grow = true;
		}
		return enegy;
	}
	
	public Crystal mature(){
		MediaPlayerAdapter.upgrade();
		BattleEngine.statistics.crystalCreated ++;
		Crystal crystal = CrystalFactory.create(color);
		color = random.nextInt(4);
		return crystal;
	}

}
