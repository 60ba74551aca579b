/*
 * Window setup helpers for an Activity: hiding the title bar, entering fullscreen and leaving
 * fullscreen.
 */
package yeym.andjoid.crystallight.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 工具类
 * 
 *
 */
public class ActivityUtil {
	/**
	 * 无标题栏
	 */
	public static void noTitleBar(Activity activity) {
		// Android requires this request before the activity's content view is set.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * 全屏
	 */
	public static void noNotificationBar(Activity activity) {
		Window win = activity.getWindow();
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 有通知栏
	 */
	public static void NotificationBar(Activity activity) {
		// Passing 0 under the FLAG_FULLSCREEN mask clears only that flag, so the status bar shows
		// again.
		activity.getWindow().setFlags(
				0,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
}
