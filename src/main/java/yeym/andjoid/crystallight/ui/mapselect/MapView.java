/*
 * Stacks the four map pages in a vertical scrolling column 480 × 4 = 1920 pixels tall and routes
 * each lifted finger to the page under it.
 */
package yeym.andjoid.crystallight.ui.mapselect;

import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import yeym.andjoid.crystallight.CrystalLightActivity;

public class MapView extends ScrollView {
	MapPartView[] mapPartView = new MapPartView[4];

	public MapView(CrystalLightActivity activity,
			UpAndDownLayout upAndDownLayout) {
		super(activity);
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
				UpAndDownLayout.UP_HEIGHT));
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setLayoutParams(new FrameLayout.LayoutParams(320, 480 * 4));
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		mapPartView[0] = new MapPartView(activity, upAndDownLayout, 0);
		mapPartView[1] = new MapPartView(activity, upAndDownLayout, 1);
		mapPartView[2] = new MapPartView(activity, upAndDownLayout, 2);
		mapPartView[3] = new MapPartView(activity, upAndDownLayout, 3);

		linearLayout.addView(mapPartView[0]);
		linearLayout.addView(mapPartView[1]);
		linearLayout.addView(mapPartView[2]);
		linearLayout.addView(mapPartView[3]);

		addView(linearLayout);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Converts the touch to content coordinates. For example, y 100 with scrollY 900 gives
			// 1000, which is page index 2 with a page-local y of 1000 % 480 = 40.
			float sumy = event.getY() + getScrollY();
			MotionEvent eventProxy = MotionEvent.obtain(event);
			eventProxy.setLocation(event.getX(), sumy % 480);
			int index = (int) (sumy / 480);
			// Clamps to the last page so a touch below the column still reaches a valid entry.
			if (index > 3) {
				index = 3;
			}
			if (mapPartView[index].dispatchTouchEvent(eventProxy))
				return true;
		}
		// Events the page does not consume, and every other action, fall through to normal
		// scrolling.
		return super.onTouchEvent(event);
	}
}
