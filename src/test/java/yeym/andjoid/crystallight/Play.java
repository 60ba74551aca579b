/*
 * Plays the game as a device would, by sending touch and key events to the activity, picking
 * options menu items, clicking dialog buttons and moving the main looper's clock. Time moves only
 * in waitMs, in 23 ms frames; each frame lays the decor view out at 320x480 and redraws it into
 * window when dirty, so pixel checks see the last frame. The play() test runs a step script from
 * the steps property and prints a report line per step, while other tests call the same public
 * methods. start() must come first, as every other method uses activity.
 */
package yeym.andjoid.crystallight;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as the Android launcher does, on the 320x480 screen, and plays the steps of
 * -Dsteps, separated by ';': wait MS, tap X Y, drag X1 Y1 X2 Y2, key NAME, menu TITLE, type TEXT,
 * button yes|no, shot FILE. It does only what the device does: screen, touch, keys, menu and
 * dialog windows, clock. After each step it prints the screen shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	/**
	 * Length of one frame; every wait is rounded up to whole frames.
	 */
	static final int FRAME_MS = 23;

	public CrystalLightActivity activity;
	/** The window as the display last showed it. */
	public final Bitmap window = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
	/**
	 * Toasts already reported, so report() prints only new ones.
	 */
	private int toastsSeen;

	@Test
	public void play() {
		start();
		System.out.println(report("start"));
		// An absent property gives one empty step, which the blank check skips.
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.trim().isEmpty()) {
				System.out.println(report(run(step.trim())));
			}
		}
	}

	public void start() {
		activity = Robolectric.buildActivity(CrystalLightActivity.class).setup().get();
		frame();
	}

	/** Plays one step and returns it. */
	public String run(String step) {
		// The verb is split off at the first space; n holds the numbers for tap and drag.
		String[] a = step.split(" ", 2);
		String arg = a.length > 1 ? a[1] : "";
		String[] n = arg.split(" ");
		switch (a[0]) {
		case "wait":
			waitMs(Integer.parseInt(arg));
			break;
		case "tap":
			tap(Integer.parseInt(n[0]), Integer.parseInt(n[1]));
			break;
		case "drag":
			drag(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
			break;
		case "key":
			// Key names are the KeyEvent constants without their prefix, e.g. key BACK.
			key(KeyEvent.keyCodeFromString("KEYCODE_" + arg));
			break;
		case "menu":
			menu(arg);
			break;
		case "type":
			// Types into the first EditText found depth-first in the latest dialog.
			dialogView(EditText.class, ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(arg);
			break;
		case "button":
			// Any word other than yes presses the negative button.
			button(arg.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
			break;
		case "shot":
			// A frame is drawn first so the file holds the current screen.
			frame();
			try (FileOutputStream out = new FileOutputStream(arg)) {
				window.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + step);
		}
		return step;
	}

	/** The clock moves on in frames; each frame the window is drawn, as a display does. */
	public void waitMs(int ms) {
		// t counts up in frame steps, so 50 ms runs 3 frames (69 ms) and 0 runs none.
		for (int t = 0; t < ms; t += FRAME_MS) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
			frame();
		}
	}

	public void frame() {
		View decor = activity.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 320, 480);
		// Drawing only when dirty leaves window as it was while nothing was invalidated.
		if (decor.isDirty()) {
			decor.draw(new Canvas(window));
		}
	}

	public void tap(int x, int y) {
		long down = SystemClock.uptimeMillis();
		// Down and up share one time and point; idle then runs what the tap posted without moving
		// the clock.
		touch(down, MotionEvent.ACTION_DOWN, x, y);
		touch(down, MotionEvent.ACTION_UP, x, y);
		idle();
	}

	public void drag(int x1, int y1, int x2, int y2) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		// Four moves at quarter steps, 10 ms apart; integer division gives x 2, 5, 7, 10 for a
		// drag from 0 to 10.
		for (int i = 1; i <= 4; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		touch(down, MotionEvent.ACTION_UP, x2, y2);
		idle();
	}

	private void touch(long down, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	public void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle();
	}

	public void menu(String title) {
		RoboMenu menu = new RoboMenu(activity);
		// A fresh menu is built and prepared each time, so its titles match the current state, as
		// Sound off and Sound on do.
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.contentEquals(item.getTitle())) {
				activity.onOptionsItemSelected(item);
				idle();
				return;
			}
		}
		throw new IllegalArgumentException("no menu item " + title);
	}

	public void button(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	/**
	 * Depth-first search of the view tree; null when no view of the type is found.
	 */
	private static <T> T dialogView(Class<T> type, View view) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = dialogView(type, ((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view the activity shows: the first child of its root layout. */
	public View screen() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content frame's first child is the activity's root layout, and the root's first
		// child is the shown screen.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	public String report(String step) {
		StringBuilder line = new StringBuilder(step + " -> " + screen().getClass().getSimpleName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog is reported only while it is still showing.
		if (dialog != null && dialog.isShowing()) {
			line.append(" | dialog: ").append(shadowOf((AlertDialog) dialog).getTitle())
					.append(": ").append(shadowOf((AlertDialog) dialog).getMessage());
		}
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			line.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
		}
		return line.toString();
	}
}
