package com.draviria.animaltown;

import android.util.Log;

/**
 * Named loggers of the game; each writes to the Android log under its own tag.
 */
public enum EventLogger {
	PREFERENCES, IN_APP_BILLING;

	public void debug(String message) {
		Log.d(name(), message);
	}

	public void info(String message) {
		Log.i(name(), message);
	}
}
