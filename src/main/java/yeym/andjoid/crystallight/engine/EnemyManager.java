/*
 * Keeps the live enemies of one battle. newWaveGo adds a wave from the field's waveKind table, and
 * withTimeGo advances the rest. Dead enemies give an explosion, mana and a kill count; enemies
 * that reach the end hit the shield. Both kinds are removed from the list during the same pass.
 */
package yeym.andjoid.crystallight.engine;

import java.util.Iterator;
import java.util.LinkedList;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.engine.util.Time;
import yeym.andjoid.crystallight.model.enemy.Enemy;

public class EnemyManager implements Time {
	public final LinkedList<Enemy> enemies;
	public final int[][] waveKind;

	
	/**
	 * Reads BattleEngine.field, so the field must be set first. Enemy.direction is static and
	 * therefore shared by every enemy.
	 */
	public EnemyManager() {
		this.enemies = new LinkedList<Enemy>();
		this.waveKind = BattleEngine.field.waveKind();
		Enemy.direction = BattleEngine.field.pathDirection();
	}

	public boolean noEnemy() {
		return enemies.size() == 0;
	}

	@Override
	public void withTimeGo() {
		// Removing through the iterator lets entries be dropped during the loop without a
		// ConcurrentModificationException.
		Iterator<Enemy> iter = enemies.iterator();
		Enemy enemy;
		while(iter.hasNext()){
			enemy = iter.next();
			if (enemy.isDead()) {
				BattleEngine.psManager.createExplosion(enemy.center); 
				BattleEngine.manaFlask.absorb(enemy);
				BattleEngine.statistics.enemyKilled++;
				iter.remove();
			} else {
				enemy.withTimeGo();
				if (enemy.isWin()) {
					MediaPlayerAdapter.hpDown();
					BattleEngine.sheild.hit(enemy.attack);
					// The winner leaves the list and is reset with initToStart, so it is no longer
					// ticked or counted by noEnemy.
					iter.remove();
					enemy.initToStart();
				}
			}
		}
	}

	/**
	 * From the table length on the index mirrors. Example: length 5 and wave 6 gives 6 % 5 = 1,
	 * then 5 - 1 - 1 = 3; wave 5 gives 4.
	 */
	public void newWaveGo(int waveIndex) {
		int length = waveKind.length;
		int index = waveIndex % length;
		if (waveIndex >= length) {
			index = (length - index) - 1;
		}
		int kind = waveKind[index][0];//the kind of enemy.
		int count = waveKind[index][1];//the count of enemy.
		Enemy enemy;
		for (int i = 0; i < count; i++) {
			// A two-value row falls back to the values 20, 30 and 20. A longer row supplies
			// elements 2 to 4 to the constructor, and element 2 is also passed to absorbSorce.
			if (waveKind[index].length == 2) {
				enemy = new Enemy(kind, BattleEngine.field, 20, 30, 20);
				// Spawns are spaced 10 ticks apart: the first waits 0, the second 10, the third
				// 20.
				enemy.wait = i * 10;
				enemies.add(enemy);
				BattleEngine.manaFlask.absorbSorce(enemy, true, 20);
			} else {
				enemy = new Enemy(kind, BattleEngine.field, waveKind[index][2], waveKind[index][3],
						waveKind[index][4]);
				enemy.wait = i * 10;
				enemies.add(enemy);
				BattleEngine.manaFlask.absorbSorce(enemy, true, waveKind[index][2]);
			}

		}
	}

	public void winnerRecome(Enemy winner) {
		enemies.remove(winner);
	}
	
}
