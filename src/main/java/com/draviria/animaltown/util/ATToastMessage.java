/*
 * Shows a long toast on the game's Android activity, from any thread.
 */
package com.draviria.animaltown.util;

import android.app.Activity;
import android.widget.Toast;

import com.draviria.animaltown.KiwiGame;

/**
 * Short messages to the player, as Android toasts.
 */
public class ATToastMessage {

	public static void displayMessage(final String message) {
		final Activity activity = (Activity) KiwiGame.deviceApp.getContextObject();
		// Toasts are made on the UI thread, so the call is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}
}
