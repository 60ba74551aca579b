/*
 * Hosts the map-selection screen as a vertical pair: a swappable upper view (map, toll-gate
 * selection, stats, skills or high scores) above one lower part that is created once and re-added
 * on every swap. Touches are split between the two by their y position. The back key opens a
 * confirm dialog whose YES returns to the main menu. The first map scroll and the return to the
 * menu are sent as messages to a handler created with the layout, so they run on the thread that
 * built the view.
 */
package yeym.andjoid.crystallight.ui.mapselect;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.R;
import yeym.andjoid.crystallight.util.DialogUtil;

public class UpAndDownLayout extends LinearLayout {
	private static final int SCROLL_VIEW = 0;
	private static final int DO_SHOW_MENU = 1;

	private MapView mapView;
	public static final int UP_HEIGHT = 414;
	public static final int DOWN_HEIGHT = 66;
	private DownPart downPart;
	private View up;
	private View down;
	private final CrystalLightActivity activity;

	public UpAndDownLayout(final CrystalLightActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		downPart = new DownPart(activity, this);
		mapView = new MapView(activity, this);
		setView(mapView, downPart);
		
		// Field initializers run before this line, so scrollStarter and handler already exist here.
		// Its run posts SCROLL_VIEW with a 100 ms delay.
		if (!scrollStarter.isAlive()) {
			scrollStarter.start();
		}
	}

	/**
	 * Both old children are removed before the new ones are added, because downPart is passed in
	 * again on every swap and a view that still has a parent cannot be added a second time; this
	 * also keeps the child order fixed as upper, then lower.
	 */
	private void setView(View up, View down) {
		removeView(this.up);
		removeView(this.down);
		this.up = up;
		this.down = down;
		addView(up);
		addView(down);
	}

	public void showMap() {
		setView(mapView, downPart);
		invalidate();
	}

	public void doShowTollGate(int tollGateId) {
		TollGateSelectView tollGateSelectView = new TollGateSelectView(
				getContext(), this, tollGateId);
		setView(tollGateSelectView, downPart);

		invalidate();
	}

	public void showStats() {
		setView(new StatsUpPart(getContext()), downPart);
		invalidate();
	}

	public void showSkills() {
		setView(new SkillPart(getContext()), downPart);
		invalidate();
	}

	public void showHighScore() {
		setView(new ScorePart(getContext()), downPart);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events at y 414 or more go to the lower part and the rest go to the current upper view,
		// with the coordinates unchanged: y 420 reaches downPart and y 413 reaches the upper view.
		// Returning true keeps the whole gesture coming to this layout.
		if (event.getY() >= UP_HEIGHT) {
			downPart.dispatchTouchEvent(event);
		} else {
			up.dispatchTouchEvent(event);
		}
		return true;
	}

	public void playTollGate(int id) {
		Log.e("appdev42","play tollgate: "+id);
		activity.doPlayTollGate(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		// Back is consumed here and only opens the dialog; the menu is shown later, by the
		// dialog's YES action.
		case KeyEvent.KEYCODE_BACK:
			doShowQuiteDialog();
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	private void doShowQuiteDialog() {
		DialogUtil.show(getContext(), getContext().getString(
				R.string.app_title), getContext().getString(
				R.string.crystallight_exit_menu), getContext().getString(
				R.string.crystallight_YES), getContext().getString(
				R.string.crystallight_NO), goBackRunnable);
	}

	/**
	 * Given to the dialog as its YES action. run only posts DO_SHOW_MENU, so doShowMenu executes in
	 * handleMessage on the handler's thread.
	 */
	private final Thread goBackRunnable = new Thread() {

		@Override
		public void run() {
			handler.sendEmptyMessage(DO_SHOW_MENU);
		}

	};

	private Thread scrollStarter = new Thread() {
		@Override
		public void run() {
			handler.sendEmptyMessageDelayed(SCROLL_VIEW, 100);
		}

	};

	private Handler handler = new myHandler();

	private class myHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Selects the map and scrolls it smoothly to a vertical offset of 1506, about 100 ms
			// after scrollStarter posts the message from the constructor.
			case SCROLL_VIEW:
				Log.i("test2222", "start scroll view");
				mapView.setSelected(true);
				mapView.smoothScrollTo(0, 1506);
				break;
			case DO_SHOW_MENU:
				((CrystalLightActivity) getContext()).doShowMenu();
				break;
			default:
				break;
			}
		}
	}

}
