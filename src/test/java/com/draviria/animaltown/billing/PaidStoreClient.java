/*
 * Posts a success callback for each requested purchase to the billing manager on the main-thread
 * handler, so tests can finish purchases without a real store.
 */
package com.draviria.animaltown.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.draviria.billing.BaseInAppPurchaseClient;

/**
 * Test helper: a store client that answers every purchase as paid.
 */
public class PaidStoreClient extends BaseInAppPurchaseClient {
	/**
	 * Counts requests so each posted order gets its own id: order-1, then order-2, and so on.
	 */
	private int orders;

	public PaidStoreClient(Activity activity) {
		super(activity, new Handler(Looper.getMainLooper()));
	}

	@Override
	public boolean requestPurchase(final String productId, final String developerPayload) {
		final String orderId = "order-" + (++orders);
		// The callback runs later on the main looper, so the caller gets true before anything is
		// granted; the token and trailing arguments are fixed values.
		handler.post(() -> appBillingManager.onPurchaseSuccessful(productId, orderId, developerPayload,
				activity.getPackageName(), "token", null, System.currentTimeMillis(), 0));
		return true;
	}
}
