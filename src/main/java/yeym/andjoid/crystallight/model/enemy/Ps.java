/*
 * A projectile that homes on one enemy. The constructor splits a speed of 13 into x and y parts
 * along the launch line. Each withTimeGo carries the projectile along with the enemy's last move
 * and closes the remaining gap on each axis. On arrival it damages the enemy and clears alive.
 */
package yeym.andjoid.crystallight.model.enemy;

import android.graphics.PointF;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.util.Time;
import yeym.andjoid.crystallight.model.crystal.Crystal;
import yeym.andjoid.crystallight.model.crystal.Tower;

public class Ps implements Time {

	private final Enemy enemy;

	public final int color;
	private float speedX, speedY;
	public static final int SIDE_LENGTH = 10;
	private float totalSpeed = 13;

	public final PointF location;
	public boolean alive = true;
	public int attack = 5;

	public Ps(Tower tower, Enemy enemy, Crystal crystal) {
		location = new PointF(tower.center);
		this.enemy = enemy;
		this.color = crystal.color;

		attack = crystal.weapon.getAttack();

		float dx = enemy.center.x - location.x;
		float dy = enemy.center.y - location.y;
		float xyLength = PointF.length(dx, dy);
		// Example: dx 30 and dy 40 give length 50, so speedX is 7.8 and speedY is 10.4; these stay
		// fixed for the whole flight.
		speedX = Math.abs(dx / xyLength * totalSpeed);
		speedY = Math.abs(dy / xyLength * totalSpeed);
	}

	private void fly() {
		location.offset(enemy.lastMove.x, enemy.lastMove.y);

		float gapX = enemy.center.x - location.x;
		float gapY = enemy.center.y - location.y;

		if (gapX > speedX) {
			gapX -= speedX;
		} else if (gapX < -speedX) {
			gapX += speedX;
		} else {
			gapX = 0;
		}

		if (gapY > speedY) {
			gapY -= speedY;
		} else if (gapY < -speedY) {
			gapY += speedY;
		} else {
			gapY = 0;
		}

		// A hit needs both axes within 4 pixels; location is still updated below either way.
		if (Math.abs(gapX) <= 4 && Math.abs(gapY) <= 4) {
			enemy.hit(this);
			BattleEngine.manaFlask.absorbSorce(enemy, true, 0);
			alive = false;
		}

		location.set(enemy.center.x - gapX, enemy.center.y - gapY);
	}

	@Override
	public void withTimeGo() {
		if (enemy.isDead()) {
			alive = false;
		} else {
			fly();
		}
	}
}
