/*
 * Owns two lists of short-lived battle effects: FrameObject animations for hits and explosions,
 * and Ps objects created when a tower strikes an enemy. Each create method plays its sound and
 * then appends to its list. withTimeGo advances every frame object first and then every Ps, once
 * each per tick. It drops frame objects that report isOver and Ps objects that are no longer
 * alive.
 */
package yeym.andjoid.crystallight.engine;

import android.graphics.Point;

import java.util.Iterator;
import java.util.LinkedList;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.util.Time;
import yeym.andjoid.crystallight.model.battle.FrameObject;
import yeym.andjoid.crystallight.model.crystal.Crystal;
import yeym.andjoid.crystallight.model.crystal.Tower;
import yeym.andjoid.crystallight.model.enemy.Enemy;
import yeym.andjoid.crystallight.model.enemy.Ps;
import yeym.andjoid.crystallight.ui.battle.BattleResource;

public class PsManager implements Time {
	public LinkedList<Ps> pses;
	public LinkedList<FrameObject> frameObjects;
	public PsManager() {
		pses = new LinkedList<Ps>();
		frameObjects = new LinkedList<FrameObject>();

	}
	/**
	 * Only the coordinates are passed on. The FrameObject is built with the shared
	 * BattleResource.hit frames.
	 */
	public void createHit(int x,int y) {
		MediaPlayerAdapter.hitThree();
		frameObjects.add(new FrameObject(x, y, BattleResource.hit));
	}
	public void createExplosion(Point occurPlace) {
		MediaPlayerAdapter.explosion2();
		frameObjects.add(new FrameObject(occurPlace.x, occurPlace.y,
				BattleResource.explosion));
	}
	public void createPs(Tower striker, Enemy enemy, Crystal crystal) {
		MediaPlayerAdapter.hitOne();
		pses.add(new Ps(striker, enemy, crystal));
	}
	@Override
	public void withTimeGo() {
		// Removing through the iterator lets finished items leave the list during the loop without
		// a ConcurrentModificationException.
		Iterator<FrameObject> iter = frameObjects.iterator();
		while (iter.hasNext()) {
			FrameObject frameObject = iter.next();
			frameObject.withTimeGo();
			if (frameObject.isOver()) {
				iter.remove();
			}
		}

		// Ps objects are advanced after the frame objects, so a hit or explosion added by a Ps
		// during this tick is first advanced on the next tick.
		Iterator<Ps> psiter = pses.iterator();
		while (psiter.hasNext()) {
			Ps ps = psiter.next();
			ps.withTimeGo();
			if (!ps.alive) {
				psiter.remove();
			}
		}

	}

}
