/*
 * Robolectric tests that play the whole game through the Play harness with taps, key presses, menu
 * picks and dialog buttons, while time moves on in 23 ms frames. Private helpers chain the usual
 * routes (loading screen to menu, a new profile, the map, the battle of toll gate 0), so each test
 * starts from a known point. Results are read from the engine's static state, the
 * SharedPreferences files the game writes, the shadowed sound pool, toasts and pixels of the drawn
 * window. start() resets static flags before each test builds its new activity.
 */
package yeym.andjoid.crystallight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import yeym.andjoid.crystallight.dao.ProfileDAOFacade;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.battle.ability.crystal.MineAbility;
import yeym.andjoid.crystallight.model.crystal.Crystal;
import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.ui.activity.ActivityStatus;
import yeym.andjoid.crystallight.ui.battle.BattleView;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.ui.mapselect.MapView;
import yeym.andjoid.crystallight.ui.mapselect.ScorePart;
import yeym.andjoid.crystallight.ui.mapselect.SkillPart;
import yeym.andjoid.crystallight.ui.mapselect.StatsUpPart;
import yeym.andjoid.crystallight.ui.mapselect.TollGateSelectView;
import yeym.andjoid.crystallight.ui.mapselect.UpAndDownLayout;
import yeym.andjoid.crystallight.ui.menu.CreditsView;
import yeym.andjoid.crystallight.ui.menu.LoadingView;
import yeym.andjoid.crystallight.ui.menu.MainMenuView;
import yeym.andjoid.crystallight.ui.menu.ProfileMenuView;
import yeym.andjoid.crystallight.util.World;

/**
 * The jobs of the game, each played from the activity as a player does. Points are screen
 * points of the 320x480 layout; in the battle of toll gate 0 the ability buttons stand at
 * (27,27), (27,71), (27,115), the towers at (115,203) and (203,203), the castle door at
 * (291,115), the speed button at (291,291), the enemy home at (27,335), the boxes at y 423 and
 * the mixing slot at (160,423).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrystalLightActivityTest {
	/**
	 * Y centres of the seven profile slots on the profile menu, 47 px apart; SLOT_Y[2] is 211.
	 */
	static final int[] SLOT_Y = { 117, 164, 211, 258, 305, 352, 399 };
	/**
	 * Y of the row of crystal boxes; box 0 is tapped at x 23 and box 1 at x 67.
	 */
	static final int BOX_Y = 423;

	private Play play;

	@Before
	public void start() {
		// What a new process starts with.
		ProfileManager.removeCurrentProfile();
		// These ActivityStatus fields are static, so without this reset values left by an earlier
		// test would carry into the new activity.
		ActivityStatus.running = World.YES;
		ActivityStatus.soundOn = World.YES;
		play = new Play();
		play.start();
	}

	private void tap(int x, int y) {
		play.tap(x, y);
	}

	/** A tap on a menu part, whose action follows 300 ms later. */
	private void click(int x, int y) {
		tap(x, y);
		// waitMs steps in 23 ms frames, so 350 ms runs 16 frames (368 ms), past the 300 ms delay.
		play.waitMs(350);
	}

	private void toMenu() {
		// 2100 ms is 92 frames (2116 ms), past the two seconds the loading screen stays up.
		play.waitMs(2100);
	}

	private AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void createProfile(int slot, String name) {
		// Tapping an empty slot opens the name dialog; the text goes into its EditText and yes
		// saves it.
		click(100, SLOT_Y[slot]);
		play.run("type " + name);
		play.button(AlertDialog.BUTTON_POSITIVE);
	}

	/** From the start to the map with a new profile Ann. */
	private void toMap() {
		toMenu();
		// (160,258) is the main menu button that opens the profile menu.
		click(160, 258);
		createProfile(0, "Ann");
		// A second tap on the filled slot asks to play with it; yes opens the map, and 500 ms let
		// it settle.
		click(100, SLOT_Y[0]);
		play.button(AlertDialog.BUTTON_POSITIVE);
		play.waitMs(500);
	}

	/** From the start to the battle of toll gate 0, through the map. */
	private void toBattle() {
		toMap();
		// (150,330) opens the panel of toll gate 0 on the map and (100,370) starts its battle.
		click(150, 330);
		tap(100, 370);
		play.waitMs(100);
	}

	private SharedPreferences prefs(String name) {
		return play.activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private View up() {
		// Child 0 of the map layout is the part that the tabs and the toll gate panel swap: the
		// map, a panel or a tab.
		return ((ViewGroup) play.screen()).getChildAt(0);
	}

	private static ShadowSoundPool sounds() throws Exception {
		// The pool is a private static field, read by reflection with a null receiver; its shadow
		// records each sound played.
		Field pool = MediaPlayerAdapter.class.getDeclaredField("pool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(null));
	}

	private static int mana() {
		return BattleEngine.manaFlask.getCurrent();
	}

	/** Grows a crystal of the given colour in a box: a tap shows the seeds, a tap on one grows it. */
	private void growCrystal(int box, int x, int color) {
		tap(x, BOX_Y);
		// The first tap must have left a seed in boxes[box], or this line throws; its colour
		// decides the colour the second tap grows.
		BattleEngine.desk.boxes[box].seed.color = color;
		tap(x, BOX_Y);
	}

	/** Grows two crystals of one colour in boxes 0 and 1 and mixes them in the mixing slot. */
	private Crystal mixTwo(int color) {
		growCrystal(0, 23, color);
		growCrystal(1, 67, color);
		// Each crystal is picked from its box and dropped on the mixing slot; the mixed result is
		// then read from the cuvette.
		tap(23, BOX_Y);
		tap(160, BOX_Y);
		tap(67, BOX_Y);
		tap(160, BOX_Y);
		return BattleEngine.desk.cuvette.get();
	}

	@Test
	public void loadingScreenGivesWayToTheMainMenuAfterTwoSeconds() {
		assertEquals(LoadingView.class, play.screen().getClass());
		// 1900 ms is 83 frames (1909 ms), still under two seconds; 200 more adds 9 frames,
		// reaching 2116 ms.
		play.waitMs(1900);
		assertEquals(LoadingView.class, play.screen().getClass());
		play.waitMs(200);
		assertEquals(MainMenuView.class, play.screen().getClass());
	}

	@Test
	public void mainMenuButtonsAndQuitDialog() throws Exception {
		toMenu();
		click(160, 192);
		// (160,192) is the campaign button; with no current profile it leads to the profile menu,
		// and (160,442) goes back.
		assertEquals("Campaign without a profile", ProfileMenuView.class, play.screen().getClass());
		click(160, 442);
		click(160, 258);
		assertEquals(ProfileMenuView.class, play.screen().getClass());
		createProfile(0, "Ann");
		click(160, 442);
		click(160, 192);
		assertEquals("Campaign with a profile", UpAndDownLayout.class, play.screen().getClass());

		play.activity.doShowMenu();
		// Counting starts here, so exactly the two taps below must each play menu_btnclick once.
		sounds().clearPlayed();
		click(160, 324);
		click(160, 390);
		assertEquals(MainMenuView.class, play.screen().getClass());
		assertEquals(2, sounds().getResourcePlaybacks(R.raw.menu_btnclick).size());

		// Back on the main menu asks to quit; no keeps the activity, yes finishes it.
		play.key(KeyEvent.KEYCODE_BACK);
		assertEquals("Quit the game?", shadowOf(dialog()).getMessage());
		play.button(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(play.activity.isFinishing());
		play.key(KeyEvent.KEYCODE_BACK);
		play.button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void newProfileIsSavedAndBecomesCurrent() {
		toMenu();
		click(160, 258);
		createProfile(2, "Ann");
		assertEquals(ProfileMenuView.class, play.screen().getClass());
		// Names are stored as one comma-joined string of all seven slots, with Empty in the free
		// ones.
		assertEquals("Empty,Empty,Ann,Empty,Empty,Empty,Empty",
				prefs("SP_CRYSTALLIGHT").getString("NODE_PROFILESNAMES", null));
		assertEquals(2, prefs("SP_CRYSTALLIGHT").getInt("NODE_CURRENTPROFILENAMEINDEX", -1));
		assertEquals("Ann", ProfileManager.getCurrentProfile().name);
		play.waitMs(700);
		// The current profile's name is drawn yellow.
		int yellow = 0;
		// The band x 40-119, y 200-229 holds 2400 pixels around slot 2 (y 211); more than 20 pure
		// yellow ones show the name drawn highlighted.
		for (int x = 40; x < 120; x++) {
			for (int y = 200; y < 230; y++) {
				yellow += play.window.getPixel(x, y) == 0xFFFFFF00 ? 1 : 0;
			}
		}
		assertTrue(yellow > 20);

		// A blank name and a name already in use are both refused with an alert, and the stored
		// names stay as they were.
		createProfile(3, "   ");
		assertEquals("The name must not be blank.", shadowOf(dialog()).getMessage());
		createProfile(3, "Ann");
		assertEquals("A profile named Ann already exists.", shadowOf(dialog()).getMessage());
		assertEquals("Empty,Empty,Ann,Empty,Empty,Empty,Empty",
				prefs("SP_CRYSTALLIGHT").getString("NODE_PROFILESNAMES", null));
	}

	@Test
	public void choosingAProfileOpensTheMap() {
		toMenu();
		click(160, 258);
		createProfile(0, "Ann");
		// Creating a profile makes it current, so Bob replaces Ann until a slot is chosen.
		createProfile(1, "Bob");
		assertEquals("Bob", ProfileManager.getCurrentProfile().name);
		click(100, SLOT_Y[0]);
		assertEquals("Play with this profile?", shadowOf(dialog()).getMessage());
		play.button(AlertDialog.BUTTON_POSITIVE);
		assertEquals(UpAndDownLayout.class, play.screen().getClass());
		assertEquals("Ann", ProfileManager.getCurrentProfile().name);
		assertEquals(0, prefs("SP_CRYSTALLIGHT").getInt("NODE_CURRENTPROFILENAMEINDEX", -1));
	}

	@Test
	public void deletingAProfileEmptiesItsSlotAndData() {
		toMap();
		// The profile's data is saved into a preferences file named after it, so the delete step
		// has something to clear.
		ProfileDAOFacade.saveCurrentProfile();
		assertFalse(prefs("Ann").getAll().isEmpty());
		play.activity.doShowProfileMenu();
		// x 280 on a slot row is its delete control, unlike the choose tap at x 100.
		click(280, SLOT_Y[0]);
		assertEquals("Delete the profile Ann?", shadowOf(dialog()).getMessage());
		play.button(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Empty", ProfileManager.getAllName()[0]);
		assertTrue(prefs("Ann").getAll().isEmpty());
		assertNull(ProfileManager.getCurrentProfile());
		assertEquals(ProfileMenuView.class, play.screen().getClass());
		click(160, 442);
		assertEquals(MainMenuView.class, play.screen().getClass());
	}

	@Test
	public void creditsFlyInAndMenuGoesBack() throws Exception {
		toMenu();
		play.activity.doShowCreditMenu();
		assertEquals(CreditsView.class, play.screen().getClass());
		assertTrue(sounds().wasResourcePlayed(R.raw.menu_roll));
		play.waitMs(100);
		// Sampled after 115 ms (5 frames), while the panel is still moving in.
		int early = play.window.getPixel(160, 260);
		// After 2000 ms more, screen (160,260) shows image pixel (129,130), which puts the panel's
		// top-left at (31,130).
		play.waitMs(2000);
		// The credits panel has come to rest over the middle of the screen.
		assertEquals(ResourceManager.get(ResourceManager.IMG_MENU_CREDITS).getPixel(129, 130),
				play.window.getPixel(160, 260));
		assertTrue(early != play.window.getPixel(160, 260));
		click(160, 442);
		assertEquals(MainMenuView.class, play.screen().getClass());
	}

	@Test
	public void mapShowsTollGatesAndOpensTheirPanel() {
		toMap();
		MapView map = (MapView) up();
		// The map opens scrolled to y 1506, where a tap at (150,330) reaches toll gate 0.
		assertEquals(1506, map.getScrollY());
		click(150, 330);
		TollGateSelectView panel = (TollGateSelectView) up();
		assertEquals(0, panel.tollGateId);
		// (220,374) closes the panel and brings back the same MapView instance.
		tap(220, 374);
		assertSame(map, up());
		click(150, 330);
		tap(100, 370);
		assertEquals(BattleView.class, play.screen().getClass());
		assertEquals(0, BattleEngine.tollgateId);

		// Back on the map asks to leave; yes goes to the main menu.
		play.activity.doShowMap();
		play.key(KeyEvent.KEYCODE_BACK);
		assertEquals("Leave this screen?", shadowOf(dialog()).getMessage());
		play.button(AlertDialog.BUTTON_POSITIVE);
		assertEquals(MainMenuView.class, play.screen().getClass());
	}

	@Test
	public void mapTabsShowStatsSkillsAndScores() {
		toMap();
		// The three tabs sit at x 54, 160 and 266 on y 447, the centres of thirds of the 320 px
		// width; a second tap on an open tab returns to the map.
		click(54, 447);
		assertEquals(StatsUpPart.class, up().getClass());
		click(54, 447);
		assertEquals(MapView.class, up().getClass());

		click(160, 447);
		assertEquals(SkillPart.class, up().getClass());
		// With no skill points the tap at (160,150) leaves skill 2 at level 0.
		tap(160, 150);
		assertEquals("no points, no level", 0, ProfileManager.getCurrentProfile().skillManager.getSkillLevels()[2]);
		// After add() the same tap raises skill 2 to 1 and saves it, and the saved point count is
		// back to 0.
		ProfileManager.getCurrentProfile().skillManager.add();
		tap(160, 150);
		assertEquals("0, 0, 1, 0, 0", prefs("Ann").getString("NODE_SKILLS", null));
		assertEquals(0, prefs("Ann").getInt("NODE_SKILLPOINT", -1));

		click(266, 447);
		assertEquals(ScorePart.class, up().getClass());
		click(266, 447);
		assertEquals(MapView.class, up().getClass());
	}

	@Test
	public void battleFieldFillsManaAndWavesWalkToTheCastle() {
		toBattle();
		// 230 ms is exactly 10 frames, in which one point of mana is gained.
		int mana = mana();
		assertEquals("50", BattleEngine.sheild.getQuantity());
		play.waitMs(230);
		assertEquals(mana + 1, mana());
		assertTrue(BattleEngine.enemyManager.noEnemy());
		// 330 frames let the first wave of six enemies out; 400 frames more let them reach the
		// castle and lower the shield below 50.
		play.waitMs(330 * 23);
		assertEquals(1, BattleEngine.wavePanelManager.currentWave);
		assertEquals(6, BattleEngine.enemyManager.enemies.size());
		play.waitMs(400 * 23);
		assertTrue(Integer.parseInt(BattleEngine.sheild.getQuantity()) < 50);
	}

	@Test
	public void crystalsGrowGoToATowerAndShoot() {
		toBattle();
		int mana = mana();
		// The first tap on box 1 shows the seeds, one of them in box 4; the second grows a level 0
		// crystal in box 1 for 150 mana, and box 4's seed is gone.
		tap(67, BOX_Y);
		assertNotNull(BattleEngine.desk.boxes[4].seed);
		tap(67, BOX_Y);
		Crystal crystal = BattleEngine.desk.boxes[1].get();
		assertEquals(0, crystal.level);
		assertEquals(mana - 150, mana());
		assertNull(BattleEngine.desk.boxes[4].seed);
		// Tapping the crystal and then the tower at (115,203) puts it there; the first tower then
		// holds that same crystal.
		tap(67, BOX_Y);
		tap(115, 203);
		assertSame(crystal, BattleEngine.architect.getTowers().iterator().next().get());

		// (27,335) calls the next wave; 150 frames give the tower time to kill and score.
		tap(27, 335);
		play.waitMs(150 * 23);
		assertTrue(BattleEngine.statistics.enemyKilled > 0);
		assertTrue(BattleEngine.manaFlask.getCurrentScore() > 0);
	}

	@Test
	public void seedsNeed150Mana() {
		toBattle();
		// used(n) takes n mana, so this leaves 149, one short of a seed.
		BattleEngine.manaFlask.used(mana() - 149);
		tap(23, BOX_Y);
		assertNull(BattleEngine.desk.boxes[0].seed);
	}

	@Test
	public void twoCrystalsOfOneColourMix() {
		toBattle();
		assertEquals(1, mixTwo(2).level);
		assertTrue(BattleEngine.desk.boxes[1].isEmpty());
	}

	@Test
	public void buildingATowerOnAGreenCell() {
		toBattle();
		int mana = mana();
		// Build mode marks cells: [0][1] is buildable (1), [0][2] is not (0).
		tap(27, 27);
		assertTrue(BattleEngine.architect.isBuildModel());
		assertEquals(1, BattleEngine.architect.getBuildingMap()[0][1]);
		assertEquals(0, BattleEngine.architect.getBuildingMap()[0][2]);
		// (115,27) is cell [0][2], so the tap costs nothing; (71,27) is [0][1], which builds a
		// third tower beside the two at (115,203) and (203,203) for 150 mana.
		tap(115, 27);
		assertTrue("a red cell keeps the mode", BattleEngine.architect.isBuildModel());
		assertEquals(mana, mana());
		tap(71, 27);
		assertFalse(BattleEngine.architect.isBuildModel());
		assertEquals(3, BattleEngine.architect.getTowers().size());
		assertEquals(mana - 150, mana());
	}

	@Test
	public void heldCrystalTurnsAbilitiesIntoUpgrades() {
		toBattle();
		Crystal crystal = mixTwo(1);
		// A negative amount adds mana: 200 more, the cost of the two upgrades below.
		BattleEngine.manaFlask.used(-200);
		int mana = mana();
		// Holding the mixed crystal swaps the ability buttons for its upgrades, with a mine
		// ability first.
		tap(160, BOX_Y);
		assertTrue(BattleEngine.abilityManager.getContextAbilities()[0] instanceof MineAbility);
		// The second button raises speed to level 1 with speedPercent 1/3; the third raises range
		// to 78.
		tap(27, 71);
		assertEquals(1, crystal.speedLevel);
		assertEquals(1 / 3f, crystal.weapon.speedPercent, 0f);
		tap(27, 115);
		assertEquals(78, crystal.weapon.range);
		assertEquals(mana - 200, mana());
	}

	@Test
	public void castleDoorSpeedButtonAndEnemyHome() {
		toBattle();
		int mana = mana();
		// The castle door repairs 5 shield for 50 mana.
		tap(291, 115);
		assertEquals("55", BattleEngine.sheild.getQuantity());
		assertEquals(mana - 50, mana());
		// The speed button switches 1 to 3 and back; calling a wave sets speed 9.
		tap(291, 291);
		assertEquals(3, BattleEngine.speedManager.currentSpeed);
		tap(291, 291);
		assertEquals(1, BattleEngine.speedManager.currentSpeed);
		tap(27, 335);
		assertEquals(9, BattleEngine.speedManager.currentSpeed);
	}

	@Test
	public void victoryIsRecordedInTheProfile() {
		toBattle();
		// Setting the last wave as reached lets one frame end the battle in victory and write the
		// results.
		BattleEngine.wavePanelManager.currentWave = BattleEngine.tollGate.getWaveCount();
		play.waitMs(23);
		assertEquals(BattleEngine.Status.victory, BattleEngine.status);
		// Gate 0 is finished, gates 1 and 2 open, and the profile gains 2 skill points, one game
		// and 5000 score, also gate 0's best.
		assertEquals("0", prefs("Ann").getString("NODE_OVEREDTOLLGATES", null));
		assertEquals("1, 2", prefs("Ann").getString("NODE_CANOVERLLGATES", null));
		assertEquals(2, prefs("Ann").getInt("NODE_SKILLPOINT", 0));
		assertEquals(1, prefs("Ann").getInt("NODE_GAMES_PLAYED", 0));
		assertEquals(5000, prefs("Ann").getInt("NODE_CAMPAIGN_SCORE", 0));
		assertEquals(5000, prefs("Ann_TOLLGATE_INFOS").getInt("NODE_BESTSCORE_0", 0));
		assertEquals(1, prefs("Ann_TOLLGATE_INFOS").getInt("NODE_PLAYTIME_0", 0));
		// (160,200) closes the result screen and returns to the map layout.
		tap(160, 200);
		assertEquals(UpAndDownLayout.class, play.screen().getClass());
	}

	@Test
	public void brokenShieldIsDefeatAndBackKeyLeavesTheBattle() {
		toBattle();
		// Fifty damage empties the 50-point shield; defeat records no finished gate.
		BattleEngine.sheild.hit(50);
		play.waitMs(23);
		assertEquals(BattleEngine.Status.defeat, BattleEngine.status);
		assertNull(prefs("Ann").getString("NODE_OVEREDTOLLGATES", null));
		tap(160, 200);
		assertEquals(UpAndDownLayout.class, play.screen().getClass());

		play.waitMs(500);
		// A new battle of gate 0 starts from the map; back with yes leaves it for the map layout,
		// not the main menu.
		click(150, 330);
		tap(100, 370);
		play.key(KeyEvent.KEYCODE_BACK);
		play.button(AlertDialog.BUTTON_POSITIVE);
		assertEquals(UpAndDownLayout.class, play.screen().getClass());
	}

	@Test
	public void tutorialTipsFollowOneAnother() {
		toBattle();
		// Each tip follows the step before it; waits of one or two frames let the engine show the
		// next toast.
		assertEquals("Tap a box to grow a crystal", ShadowToast.getTextOfLatestToast());
		growCrystal(1, 67, 0);
		play.waitMs(46);
		assertEquals("Tap the crystal, then a tower, to put it there", ShadowToast.getTextOfLatestToast());
		tap(67, BOX_Y);
		tap(115, 203);
		play.waitMs(23);
		assertEquals("Tap the enemy home to call the next wave", ShadowToast.getTextOfLatestToast());
		tap(27, 335);
		play.waitMs(23);
		assertEquals("Tap a crystal of the same colour onto the mixing slot", ShadowToast.getTextOfLatestToast());
		// Taps move crystals between box 0, the mixing slot and the tower; then 150 mana, the cost
		// of a tower, is added.
		growCrystal(0, 23, 0);
		tap(23, BOX_Y);
		tap(160, BOX_Y);
		tap(115, 203);
		tap(160, BOX_Y);
		tap(160, BOX_Y);
		tap(115, 203);
		BattleEngine.manaFlask.used(-150);
		play.waitMs(23);
		assertEquals("Tap Tower, then a green cell, to build a tower", ShadowToast.getTextOfLatestToast());
		tap(27, 27);
		// One point of damage makes the shield repairable, which brings the last tip.
		BattleEngine.sheild.hit(1);
		play.waitMs(23);
		assertEquals("Tap the castle door to repair the shield", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseFreezesTheBattleAndSoundOffSilences() throws Exception {
		toBattle();
		// Pause holds the mana, ignores taps on the field and draws the pause image, its pixel
		// (41,16) at (160,240).
		play.run("menu Pause");
		int mana = mana();
		play.waitMs(500);
		assertEquals(mana, mana());
		tap(23, BOX_Y);
		assertNull("taps are ignored", BattleEngine.desk.boxes[0].seed);
		assertEquals(ResourceManager.get(ResourceManager.IMG_COMMON_PAUSE).getPixel(41, 16),
				play.window.getPixel(160, 240));
		play.run("menu Resume");
		play.waitMs(500);
		assertTrue(mana() > mana);

		// With sound off, growing a crystal in box 0 plays no kr_enchant; with it on, growing one
		// in box 1 does.
		play.run("menu Sound off");
		sounds().clearPlayed();
		tap(23, BOX_Y);
		tap(23, BOX_Y);
		assertFalse(sounds().wasResourcePlayed(R.raw.kr_enchant));
		play.run("menu Sound on");
		tap(67, BOX_Y);
		tap(67, BOX_Y);
		assertTrue(sounds().wasResourcePlayed(R.raw.kr_enchant));
	}

	@Test
	public void volumeKeysPlayACueAndShowThePanel() throws Exception {
		toMenu();
		// volume is private; reflection reads the level each key sets.
		Field volume = ActivityStatus.class.getDeclaredField("volume");
		volume.setAccessible(true);
		// One up from the start gives 6; eight more stop at 11 and twelve downs stop at 0, so the
		// level stays within 0-11.
		play.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertTrue(sounds().wasResourcePlayed(R.raw.cg_ding2));
		assertEquals(6, volume.getInt(play.activity.getStatus()));
		play.waitMs(23);
		// Alpha is forced to full on both sides so only the colour of the volume panel is
		// compared.
		assertEquals(ResourceManager.get(ResourceManager.IMG_COMMON_SND_BG).getPixel(5, 5) | 0xFF000000,
				play.window.getPixel(26, 45) | 0xFF000000);
		for (int i = 0; i < 8; i++) {
			play.key(KeyEvent.KEYCODE_VOLUME_UP);
		}
		assertEquals(11, volume.getInt(play.activity.getStatus()));
		for (int i = 0; i < 12; i++) {
			play.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		}
		assertEquals(0, volume.getInt(play.activity.getStatus()));
		// With sound off the volume keys change nothing.
		play.run("menu Sound off");
		play.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(0, volume.getInt(play.activity.getStatus()));
	}

	@Test
	public void everySoundLoadsAndPlaysOnItsAction() throws Exception {
		// Every raw resource id must be a key of the loaded map, and there must be exactly 26.
		Field loaded = MediaPlayerAdapter.class.getDeclaredField("rawIdToSoundId");
		loaded.setAccessible(true);
		Map<?, ?> rawIdToSoundId = (Map<?, ?>) loaded.get(null);
		for (Field raw : R.raw.class.getDeclaredFields()) {
			assertTrue(raw.getName(), rawIdToSoundId.containsKey(raw.getInt(null)));
		}
		assertEquals(26, R.raw.class.getDeclaredFields().length);
		toMenu();
		assertTrue(sounds().wasResourcePlayed(R.raw.menu_arrival));
		// The arrival cue plays at rate 1.0.
		assertEquals("normal speed", 1.0f, sounds().getResourcePlaybacks(R.raw.menu_arrival).get(0).rate, 0f);
	}

	@Test
	@Config(qualifiers = "+zh-rCN")
	public void chineseLocaleUsesTheLocalizedImages() {
		// The zh-rCN qualifier switches the image paths to the _CN folders.
		assertEquals("img/menu_CN/but_campaign.png", ResourceManager.IMG_MENU_BUTTONS[0]);
		assertEquals("img/map_CN/play_cmp_dlg.jpg", ResourceManager.IMG_MAP_PLAY_CMP_DLG);
		toMenu();
		// After the menu settles, pixel (100,28) of the localized campaign button is at (160,192),
		// putting the button's top-left at (60,164).
		play.waitMs(1500);
		assertEquals(ResourceManager.get("img/menu_CN/but_campaign.png").getPixel(100, 28) | 0xFF000000,
				play.window.getPixel(160, 192) | 0xFF000000);
	}

	@Test
	public void battleShowsTheAdArea() {
		toBattle();
		// The root holds the battle view and, as child 2, the ad screen with one child.
		ViewGroup root = (ViewGroup) play.screen().getParent();
		assertTrue(root.getChildAt(2) instanceof ADViewScreen);
		assertEquals(1, ((ViewGroup) root.getChildAt(2)).getChildCount());
		// In build mode the ad takes the tap at (159,380) away from the field, so the tower count
		// stays 2.
		tap(27, 27);
		tap(159, 380);
		assertEquals("a tap there reaches the ad, not the field", 2, BattleEngine.architect.getTowers().size());
	}
}
