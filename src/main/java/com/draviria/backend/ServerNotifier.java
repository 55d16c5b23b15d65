/*
 * Calls each URL with a GET in the background and logs its body or its failure; a failure does not
 * stop the rest.
 */
package com.draviria.backend;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Calls URLs in the background, one after another, and logs each answer.
 */
public class ServerNotifier {
	/**
	 * A single thread runs every call's URLs one at a time, in order.
	 */
	private static final Executor executor = Executors.newSingleThreadExecutor();

	public void execute(final String[] urls) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				for (String url : urls) {
					try {
						Log.d("ServerNotifier", url + " -> " + Utility.readFromUrl(url, null));
					} catch (IOException e) {
						Log.e("ServerNotifier", "Call failed: " + url, e);
					}
				}
			}
		});
	}
}
