package yeym.andjoid.crystallight;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import yeym.andjoid.crystallight.ui.activity.ActivityStatus;
import yeym.andjoid.crystallight.util.World;

/**
 * Static sound effects. rawIdToSoundId maps each R.raw id to the sound id that SoundPool returns.
 */
public class MediaPlayerAdapter {
	private static SoundPool pool;
	private static Map<Integer, Integer> rawIdToSoundId;
	
	static{
		// At most 10 effects play at once, on the music stream that the volume keys control.
		pool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
		rawIdToSoundId = new HashMap<Integer, Integer>();
	}
	
	public static void init(CrystalLightActivity context) {
		int rid;
		
		// Reflection over R.raw loads every raw resource, including newly added ones. A field that
		// fails is logged and skipped, so its id never enters rawIdToSoundId. The pool is static,
		// so a recreated activity keeps the sounds that are loaded already.
		for (Field field : R.raw.class.getDeclaredFields()) {
			try {
				rid = (Integer) field.get(null);
				if (rawIdToSoundId.containsKey(rid)) continue;
				rawIdToSoundId.put(rid, pool.load(context, rid, 1));
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("SoundLoader", "can't load resource with ", e);

			}
		}
	}

	/**
	 * Play with sound for id
	 * 
	 * @param id
	 */
	private static void play(int id) {
		// Plays only when ActivityStatus.soundOn holds World.YES; any other value silences every
		// effect.
		if (ActivityStatus.soundOn == World.YES) {
			// The id must have been loaded by init, since a missing entry unboxes null. Full
			// volume on both sides, priority 1, no loop, normal playback rate.
			MediaPlayerAdapter.pool.play(MediaPlayerAdapter.rawIdToSoundId.get(id), 1.0f, 1.0f,
					1, 0, 1.0f);
		}
	}

	public static void menuArrival() {
		MediaPlayerAdapter.play(R.raw.menu_arrival);
	}

	public static void menuBtnclick() {
		MediaPlayerAdapter.play(R.raw.menu_btnclick);
	}

	public static void mapButtonClick() {
		MediaPlayerAdapter.play(R.raw.map_bclick);
	}

	public static void hpDown() {
		MediaPlayerAdapter.play(R.raw.shd_dec);
	}

	public static void victory() {
		MediaPlayerAdapter.play(R.raw.otb_victory);
	}

	public static void defeat() {
		MediaPlayerAdapter.play(R.raw.otb_defeat);
	}

	public static void mixture() {
		MediaPlayerAdapter.play(R.raw.kr_mix);
	}

	public static void upgrade() {
		MediaPlayerAdapter.play(R.raw.kr_enchant);
	}

	public static void crystalSelect() {
		MediaPlayerAdapter.play(R.raw.kr_select);
	}

	public static void buildVortex() {
		MediaPlayerAdapter.play(R.raw.b_vortex);
	}

	public static void buildPuddle() {
		MediaPlayerAdapter.play(R.raw.b_puddle);
	}

	public static void buildTower() {
		MediaPlayerAdapter.play(R.raw.b_tower);
	}

	public static void hitOne() {
		MediaPlayerAdapter.play(R.raw.hit1);
	}

	public static void hitTwo() {
		MediaPlayerAdapter.play(R.raw.hit2);
	}

	public static void hitThree() {
		MediaPlayerAdapter.play(R.raw.hit3);
	}

	public static void plug() {
		MediaPlayerAdapter.play(R.raw.kr_plug);
	}

	public static void explosion1() {
		MediaPlayerAdapter.play(R.raw.expl1);
	}

	public static void explosion2() {
		MediaPlayerAdapter.play(R.raw.expl2);
	}

	public static void dropCrystal() {
		MediaPlayerAdapter.play(R.raw.drop);
	}

	public static void cureHp() {
		MediaPlayerAdapter.play(R.raw.shd_click2);
	}

	public static void cannotCureHp() {
		MediaPlayerAdapter.play(R.raw.shd_click1);
	}

	public static void menuRoll() {
		MediaPlayerAdapter.play(R.raw.menu_roll);
	}

	public static void waveForce() {
		MediaPlayerAdapter.play(R.raw.wave_force);
	}

	public static void waveNext() {
		MediaPlayerAdapter.play(R.raw.wave_next);
	}

	public static void volumeDown() {
		MediaPlayerAdapter.play(R.raw.cg_ding1);
	}

	public static void volumeUp() {
		MediaPlayerAdapter.play(R.raw.cg_ding2);
	}
}
