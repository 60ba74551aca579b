package yeym.andjoid.crystallight.ui.activity;

import android.view.Menu;
import android.view.MenuItem;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.R;

public class ActivityStatus {

	private static final int activty2PauseMenuId = Menu.FIRST;

	private static final int activty2RunMenuId = Menu.FIRST - 1;

	/**
	 * 11 means running and 12 means paused. soundOn uses the same pair for on/off.
	 * ActivityStatusView tests paused as volumeMax + 1, so these values must stay in step.
	 */
	public static int running = 11;

	public static int soundOn = 11;

	/**
	 * 音量 0~11
	 */
	int volume = 5;

	public static final int volumeMax = 11;

	private static final int sound2OnMenuId = Menu.FIRST + 1;
	private static final int sound2OffMenuId = Menu.FIRST + 2;
	private CrystalLightActivity context;

	public ActivityStatus(CrystalLightActivity context) {
		this.context = context;
	}

	public boolean isRunning() {
		return running == 11;
	}

	public boolean isSoundOn() {
		return soundOn == 11;
	}

	/**
	 * Unrecognised ids still return true.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case activty2PauseMenuId:
			context.statusView.invalidate();
			running = 11 + 1;
			return true;
		case sound2OnMenuId:
			soundOn = 11;
			return true;
		case sound2OffMenuId:
			soundOn = 11 + 1;
			return true;
		case activty2RunMenuId:
			context.statusView.invalidate();
			running = 11;
			return true;
		}
		return true;
	}

	/**
	 * Rebuilt on every prepare, so only the toggle for the opposite of the current state is shown.
	 */
	public boolean menuPrepareProxy(Menu menu) {
		menu.clear();
		if (running == 11) {
			menu.add(0, activty2PauseMenuId, 0, R.string.crystallight_pause)
					.setIcon(R.drawable.pause);
		} else {
			menu.add(0, activty2RunMenuId, 0, R.string.crystallight_resume)
					.setIcon(R.drawable.resume);
		}
		if (soundOn == 11) {
			menu.add(0, sound2OffMenuId, 0, R.string.crystallight_sound_off)
					.setIcon(R.drawable.soundoff);
		} else {
			menu.add(0, sound2OnMenuId, 0, R.string.crystallight_sound_on)
					.setIcon(R.drawable.soundon);
		}
		return true;
	}

	/**
	 * Volume stays within 0..11. Each change restarts the on-screen volume overlay.
	 */
	public void tryVolumeUp() {
		if (volume < volumeMax) {
			volume++;
			context.statusView.invalidateVolume();
		}
	}

	public void tryVolumeDown() {
		if (volume > 0) {
			volume--;
			context.statusView.invalidateVolume();
		}
	}
}
