/*
 * Holds the ordered list of battle layers that BattleView paints each frame, plus tip flags and a
 * transform suite shared across the battle screen. clearAndPrepare must run before draw, or
 * nothing is painted, and initTransform must run before getTransformSuite. All state is static, so
 * every view shares one list and one set of flags.
 */
package yeym.andjoid.crystallight.ui.battle;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import yeym.andjoid.crystallight.ui.battle.drawable.AnimationDrawable;
import yeym.andjoid.crystallight.ui.battle.drawable.BoxDrawable;
import yeym.andjoid.crystallight.ui.battle.drawable.BuildDrawable;
import yeym.andjoid.crystallight.ui.battle.drawable.BuildingDrawable;
import yeym.andjoid.crystallight.ui.battle.drawable.CrystalDrawable;
import yeym.andjoid.crystallight.ui.battle.drawable.EnemyAndPanelDrawable;
import yeym.andjoid.crystallight.ui.battle.drawable.HpAndManeDrawable;
import yeym.andjoid.crystallight.ui.battle.drawable.MenuDrawable;
import yeym.andjoid.crystallight.ui.battle.drawable.ResultDrawable;
import yeym.andjoid.crystallight.ui.battle.drawable.TutarrowDrawable;
import yeym.andjoid.crystallight.ui.menu.transform.ShadowTransform;
import yeym.andjoid.crystallight.ui.menu.transform.TransformSuite;

public class DrawableManager {
	/**
	 * Painted in list order, so later entries cover earlier ones: BoxDrawable is at the bottom and
	 * TutarrowDrawable on top.
	 */
	private static final List<Drawable> adapters = new ArrayList<Drawable>();

	public static void draw(Canvas canvas) {
		// Iterates the live list, so calling clearAndPrepare from inside a layer's draw would
		// throw ConcurrentModificationException.
		for (Drawable adapter : adapters) {
			adapter.draw(canvas);
		}
	}

	private static ShadowTransform shadowTransform;
	private static TransformSuite transformSuite;
	/**
	 * All six flags start true, and BattleView's constructor sets them back to true for each new
	 * battle.
	 */
	private static boolean isCreCrystalTip = true;
	private static boolean isPlaceCrystalTip = true;
	private static boolean isClickWaveTip = true;
	private static boolean isMixtureNewCrystal = true;
	private static boolean isBuildNewTower = true;
	private static boolean isReinforceShield = true;

	public static boolean isReinforceShield() {
		return isReinforceShield;
	}

	public static void setReinforceShield(boolean isReinforceShield) {
		DrawableManager.isReinforceShield = isReinforceShield;
	}

	public static boolean isBuildNewTower() {
		return isBuildNewTower;
	}

	public static void setBuildNewTower(boolean isBuildNewTower) {
		DrawableManager.isBuildNewTower = isBuildNewTower;
	}

	public static boolean isMixtureNewCrystal() {
		return isMixtureNewCrystal;
	}

	public static void setMixtureNewCrystal(boolean isMixtureNewCrystal) {
		DrawableManager.isMixtureNewCrystal = isMixtureNewCrystal;
	}

	public static boolean isClickWaveTip() {
		return isClickWaveTip;
	}

	public static void setClickWaveTip(boolean isClickWaveTip) {
		DrawableManager.isClickWaveTip = isClickWaveTip;
	}

	public static boolean isPlaceCrystalTip() {
		return isPlaceCrystalTip;
	}

	public static void setPlaceCrystalTip(boolean isPlaceCrystalTip) {
		DrawableManager.isPlaceCrystalTip = isPlaceCrystalTip;
	}

	public static boolean isCreCrystalTip() {
		return isCreCrystalTip;
	}

	public static void setCreCrystalTip(boolean isCreCrystalTip) {
		DrawableManager.isCreCrystalTip = isCreCrystalTip;
	}

	public static void clearAndPrepare() {
		// Clearing first keeps repeated battles from stacking a second copy of each layer.
		adapters.clear();
		adapters.add(new BoxDrawable());
		adapters.add(new BuildDrawable());
		adapters.add(new BuildingDrawable());
		adapters.add(new HpAndManeDrawable());
		adapters.add(new EnemyAndPanelDrawable());
		adapters.add(new CrystalDrawable());
		adapters.add(new AnimationDrawable());
		adapters.add(new MenuDrawable());
		adapters.add(new ResultDrawable());
		adapters.add(new TutarrowDrawable());
	}

	public static void initTransform() {
		// Each call builds a new ShadowTransform and suite, replacing any earlier one.
		shadowTransform = new ShadowTransform();
		transformSuite = TransformSuite.create(shadowTransform);
	}

	/**
	 * Null until initTransform has run.
	 */
	public static TransformSuite getTransformSuite() {
		return transformSuite;
	}
}
