/*
 * Keeps at most one progress dialog in a static field. Showing a new one dismisses the previous
 * one, and cancelling clears the field, so a second cancel does nothing.
 */
package com.lorvirel.edu.lexue.frontend.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class DialogUtil {
	private static Dialog dialog;

	public static void showProgressDialog(Activity activity) {
		cancelDialog();
		dialog = ProgressDialog.show(activity, null, null);
	}

	public static void cancelProgressDialog() {
		cancelDialog();
	}

	public static void cancelDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
