/*
 * Holds one battle's state in static fields and drives it with a per-tick call. start must run
 * before anything else, and its order matters: the field is built before Architect and
 * EnemyManager, whose constructors read BattleEngine.field, and the enemy manager and tollGate are
 * built before the EvilNest that takes them. withTimeGoRoot advances every component while
 * running, then settles defeat or victory. On victory it records the best score and play count and
 * saves the current profile.
 */
package yeym.andjoid.crystallight.engine;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.dao.ProfileDAOFacade;
import yeym.andjoid.crystallight.model.battle.BattleField;
import yeym.andjoid.crystallight.model.battle.BattleFieldFactory;
import yeym.andjoid.crystallight.model.battle.BattleFieldProxy;
import yeym.andjoid.crystallight.model.battle.BattleFieldProxyManager;
import yeym.andjoid.crystallight.model.crystal.Desk;
import yeym.andjoid.crystallight.model.profile.ProfileManager;

public class BattleEngine {
	public static AbilityManager abilityManager;
	public static Architect architect;
	public static BattleField field;
	public static EnemyManager enemyManager;
	public static EvilNest wavePanelManager;
	public static ManaFlask manaFlask;
	public static Sheild sheild;
	public static TouchHandler touchHandler;
	public static SpeedManager speedManager;
	public static Desk desk;
	public static BattleFieldProxy tollGate;
	public static Status status;
	public static PsManager psManager;
	public static BattleStatistics statistics;
	public static int tollgateId;

	public static Toast toast;

	/**
	 * Every call replaces all components, so a new battle starts with fresh statistics, mana and
	 * enemies.
	 */
	public static void start(int tollGateId, Context context) {
		toast = Toast.makeText(context, "null", Toast.LENGTH_SHORT);
		tollgateId = tollGateId;
		statistics = new BattleStatistics();
		field = BattleFieldFactory.get(tollGateId);
		manaFlask = new ManaFlask();
		architect = new Architect();
		sheild = new Sheild();
		abilityManager = new AbilityManager();
		tollGate = BattleFieldProxyManager.get(tollGateId);
		enemyManager = new EnemyManager();
		wavePanelManager = new EvilNest(enemyManager, tollGate);
		touchHandler = new TouchHandler();
		speedManager = new SpeedManager();
		desk = new Desk();
		psManager = new PsManager();
		status = Status.running;
	}

	/**
	 * Nothing advances while build mode is active. Once status leaves running, later ticks do
	 * nothing, so the victory bookkeeping runs a single time. Defeat is checked before victory.
	 */
	public static void withTimeGoRoot() {
		if (!architect.isBuildModel()) {
			if (status == Status.running) {
				manaFlask.withTimeGo();
				wavePanelManager.withTimeGo();
				enemyManager.withTimeGo();
				architect.withTimeGo();
				psManager.withTimeGo();
				if (isDefeat()) {
					MediaPlayerAdapter.defeat();
					status = Status.defeat;
				} else if (isVictory()) {
					MediaPlayerAdapter.victory();
					status = Status.victory;
					//把关卡的金币分数计入。
					manaFlask.absorbSorce(null, false, tollGate.glodenScore);
					// The score read here already includes the tollgate's golden score added on
					// the line above.
					int score = manaFlask.getCurrentScore();
					// On a new best, the old best is removed and the new one added. Example: old 300,
					// new 450 gives -300 then +450, a net +150. A lower score changes nothing.
					if (score > ProfileDAOFacade.getBestSocre(tollgateId + "", ProfileManager.getCurrentProfile())) {
						//从总分数上扣除掉以前的分数
						statistics.campaignScore -= ProfileDAOFacade.getBestSocre(tollgateId + "", ProfileManager.getCurrentProfile());
						//更新到数据库中
						ProfileDAOFacade.saveBestSocre(tollgateId + "", score, ProfileManager.getCurrentProfile());
						//恭喜，计算上最好分数。
						statistics.campaignScore += score;
					}
					
					//更新一下通过这个关卡的次数。
					int playtimeById = ProfileDAOFacade.getPlayTime(tollgateId + "", ProfileManager.getCurrentProfile()) + 1;
					// Counts victories per tollgate in the profile's tollgate-info file; a first
					// win reads 0 and stores 1.
					ProfileDAOFacade.savePlayTime(tollgateId + "", playtimeById, ProfileManager.getCurrentProfile());
					
					//统计上之后存档
					ProfileManager.getCurrentProfile().tollGateManager.newOvered(field.getId());
					// The battle counters are passed to the profile stats before
					// saveCurrentProfile writes the main profile file. Best score and play count
					// were already committed to the separate tollgate-info file.
					ProfileManager.getCurrentProfile().stats.proposalStatistics(statistics);
					ProfileDAOFacade.saveCurrentProfile();
				}
			}
		}
	}

	public enum Status {
		running, victory, defeat
	}

	private static boolean isDefeat() {
		return sheild.isBroken();
	}

	/**
	 * Victory needs both an empty enemy list and no further wave.
	 */
	private static boolean isVictory() {
		return enemyManager.noEnemy() && !wavePanelManager.hasNextLevel();
	}

	/**
	 * Reuses the single toast created in start, so calling this before start throws
	 * NullPointerException.
	 */
	public static void showToast(int resid) {
		toast.setText(resid);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 5, 100);
		toast.show();
	}

	public static void cancelToast() {
		if (toast != null) {
			toast.cancel();
		}
	}

}
