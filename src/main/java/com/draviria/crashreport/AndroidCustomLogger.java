package com.draviria.crashreport;

import android.util.Log;

/**
 * The crash reporter. The reporting service is not part of this build: what it is given goes to
 * the Android log.
 */
public class AndroidCustomLogger {
	private static final String TAG = "AndroidCustomLogger";
	private static final AndroidCustomLogger instance = new AndroidCustomLogger();

	public static AndroidCustomLogger getInstance() {
		return instance;
	}

	public void log(String message) {
		Log.i(TAG, message);
	}

	public void handleException(Exception exception, LogEventType type) {
		Log.e(TAG, type.name(), exception);
	}
}
