/*
 * Holds the pause, sound and volume state behind the options menu. menuPrepareProxy rebuilds the
 * menu each time, so only the opposite action of each toggle is shown. onOptionsItemSelected flips
 * the static running or soundOn flag. The volume methods step a 0 to 11 value and ask the status
 * view to show its volume popup.
 */
package yeym.andjoid.crystallight.ui.activity;

import android.view.Menu;
import android.view.MenuItem;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.R;
import yeym.andjoid.crystallight.util.World;

public class ActivityStatus {

	/**
	 * The four menu ids, Menu.FIRST - 1 through Menu.FIRST + 2, are distinct so the switch can
	 * tell them apart.
	 */
	private static final int activty2PauseMenuId = Menu.FIRST;

	private static final int activty2RunMenuId = Menu.FIRST - 1;

	/**
	 * World.YES means running and World.NO means paused. soundOn uses the same pair for on/off.
	 */
	public static int running = World.YES;

	public static int soundOn = World.YES;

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
		return running == World.YES;
	}

	public boolean isSoundOn() {
		return soundOn == World.YES;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Pause and resume invalidate the status view so its dim overlay is drawn or removed; any
		// item, known or not, returns true.
		case activty2PauseMenuId:
			context.statusView.invalidate();
			running = World.NO;
			return true;
		case sound2OnMenuId:
			soundOn = World.YES;
			return true;
		case sound2OffMenuId:
			soundOn = World.NO;
			return true;
		case activty2RunMenuId:
			context.statusView.invalidate();
			running = World.YES;
			return true;
		}
		return true;
	}

	public boolean menuPrepareProxy(Menu menu) {
		menu.clear();
		if (running == World.YES) {
			menu.add(0, activty2PauseMenuId, 0, R.string.crystallight_pause)
					.setIcon(R.drawable.pause);
		} else {
			menu.add(0, activty2RunMenuId, 0, R.string.crystallight_resume)
					.setIcon(R.drawable.resume);
		}
		if (soundOn == World.YES) {
			menu.add(0, sound2OffMenuId, 0, R.string.crystallight_sound_off)
					.setIcon(R.drawable.soundoff);
		} else {
			menu.add(0, sound2OnMenuId, 0, R.string.crystallight_sound_on)
					.setIcon(R.drawable.soundon);
		}
		return true;
	}

	public void tryVolumeUp() {
		// Clamped to volumeMax; at the limit nothing changes and no popup is shown.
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
