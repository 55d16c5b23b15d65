/*
 * Each public method passes an event name, fixed or given, and its values to log, which writes
 * them as one info line under the EventManager tag, joined by " | ". Values go through
 * StringBuilder.append(Object), so null prints as "null" and maps in their toString form.
 */
package com.draviria.events;

import android.util.Log;

import com.draviria.util.CrossPromoGame;

import java.util.Map;

/**
 * The game's analytics events. The analytics service is not part of this build: each event is
 * written to the Android log with its values.
 */
public class EventManager {
	private static final String TAG = "EventManager";

	private static void log(String event, Object... values) {
		StringBuilder line = new StringBuilder(event);
		for (Object value : values) {
			// E.g. log("resource_grant", "u1", {gold=5}, null) writes "resource_grant | u1 |
			// {gold=5} | null".
			line.append(" | ").append(value);
		}
		Log.i(TAG, line.toString());
	}

	public static void logInternalXpromoImpression(String userId, String level, String payerFlag, String response, CrossPromoGame game) {
		// game is dereferenced for its id, deal id and package name, so a null game throws
		// NullPointerException before anything is logged.
		log("internal_xpromo_impression", userId, level, payerFlag, response, game.id, game.dealId, game.packageName);
	}

	public static void logPopupEvent(String event, String popupName, String payload, Map<String, String> extraParams) {
		log(event, popupName, payload, extraParams);
	}

	public static void logResourceGrant(String userId, Map<?, Integer> granted, Map<String, String> extraParams) {
		log("resource_grant", userId, granted, extraParams);
	}

	public static void logGenericEvent(String event, String userId, String itemId, String itemType, String category,
									   String subCategory, String subType, int quantity, Map<String, String> extraParams) {
		log(event, userId, itemId, itemType, category, subCategory, subType, quantity, extraParams);
	}

	public static void logBeginTransactionEvent(long level, int gold, int silver, int axe, int cheer, int xp, int happiness,
												String currency, String purchaseType, String itemType, String product, String source,
												Map<String, String> extraParams) {
		log("begin_transaction", level, gold, silver, axe, cheer, xp, happiness, currency, purchaseType, itemType, product, source, extraParams);
	}

	public static void logExceptionEvent(Exception exception, boolean fatal, long level) {
		// The exception appears through its toString, without a stack trace.
		log("exception", exception, fatal, level);
	}
}
