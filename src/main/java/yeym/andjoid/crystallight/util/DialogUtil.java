/*
 * Builds and shows Android alert dialogs: a yes/no confirmation whose positive button runs the
 * caller's Runnable, and a one-button error alert under the app title. Each call makes a new
 * builder and shows its dialog at once.
 */
package yeym.andjoid.crystallight.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import yeym.andjoid.crystallight.R;

/**
 * 对话框工具类
 */
public class DialogUtil {

	/**
	 * Yes runs onYes; no only closes the dialog.
	 */
	public static void show(Context context, String title, String message, String yes, String no,
			final Runnable onYes) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.alert_dialog_icon);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				// A null onYes is not caught when the dialog is built; it throws only when yes is
				// clicked.
				onYes.run();
			}
		});
		builder.setNegativeButton(no, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * A one-button alert.
	 */
	public static void showAlert(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(R.drawable.error_dialog_icon);
		builder.setTitle(R.string.app_title);
		builder.setMessage(message);
		// A null listener still gives an OK button; clicking it closes the alert and does nothing
		// else.
		builder.setPositiveButton(R.string.crystallight_OK, null);
		builder.show();
	}
}
