/*
 * Moves an enemy along a fixed path one tick at a time. Each withTimeGo first counts down the
 * start delay. It then shifts center by speed pixels in the direction stored for the current path
 * step, and moves to the next step when moveCount raises its alarm. The static direction array is
 * shared by all enemies and must be filled before any enemy ticks. lastMove keeps this tick's
 * shift, which Ps reads to follow its target.
 */
package yeym.andjoid.crystallight.model.enemy;

import android.graphics.Point;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.util.Time;
import yeym.andjoid.crystallight.engine.util.UpCount;
import yeym.andjoid.crystallight.model.battle.BattleField;
import yeym.andjoid.crystallight.ui.monster.MonsterResource;

public class Enemy extends Life implements Time {

	public static final int STATUS_STEADY = 0;
	public static final int STATUS_RUNNING = 1;
	public static final int STATUS_DEADING = 2;

	// currentPathIndex -> currentPathDirection
	public static int direction[];

	public int staus = STATUS_STEADY;
	public int wait = 0;

	private int currentPathIndex;
	public final UpCount frameCycle;
	public Point lastMove;
	public Point center;
	private UpCount moveCount;
	private int speed = 2;
	private final BattleField field;
	public final int attack;

	public Enemy(int kind, BattleField field, int hp, int maneHave, int attack) {
		super(kind, hp, maneHave);
		this.attack = attack;
		this.field = field;
		frameCycle = new UpCount(MonsterResource.frameInfo[kind][2]);
		initToStart();
	}

	public void initToStart() {
		currentPathIndex = 0;
		lastMove = new Point();
		// Built with 44, the cell side in pixels; each running tick feeds it speed.
		moveCount = new UpCount(44);
		// 每格边长 44，从敌人入口格的中心出发
		center = new Point(field.enemyDoorLocation().x
				* 44 + 22, field
				.enemyDoorLocation().y
				* 44 + 22);
	}

	@Override
	public void hit(Ps ps) {
		BattleEngine.psManager.createHit(center.x, center.y);
		hp -= ps.attack;
	}

	@Override
	public void withTimeGo() {
		if (staus == STATUS_STEADY) {
			// When wait reaches 0 the status flips, and the same tick already moves.
			if (wait == 0) {
				staus = STATUS_RUNNING;
			} else {
				--wait;
			}
		}

		if (staus == STATUS_RUNNING) {
			switch (direction[currentPathIndex]) {
			case 0:
				lastMove.set(-speed, 0);
				center.offset(-speed, 0);
				break;
			case 1:
				lastMove.set(0, -speed);
				center.offset(0, -speed);
				break;
			case 2:
				lastMove.set(speed, 0);
				center.offset(speed, 0);
				break;
			case 3:
				lastMove.set(0, speed);
				center.offset(0, speed);
				break;
			default:
				break;
			}
			if (moveCount.upToAlram(speed)) {
				++currentPathIndex;
			}
			frameCycle.upToAlram();

		}
	}

	public int getFrameIndex() {
		return frameCycle.value;
	}

	public boolean isWin() {
		return currentPathIndex == direction.length;
	}

	public int getDirection() {
		return direction[currentPathIndex];
	}

}
