/*
 * STAND-IN for the app stores' billing services (Google Play, Amazon), which are not on this
 * host. It takes each purchase request and answers, on the main thread, that the purchase was not
 * paid. Nothing here can make it answer paid.
 */
package com.draviria.billing.store;

import android.os.Handler;
import android.util.Log;

public class StoreBillingService {
	public static final String NOT_PAID = "not_paid";

	public interface PurchaseListener {
		void onPurchaseFailed(String productId, String orderId, String failureReason);
	}

	public static void purchase(String store, final String productId, String developerPayload, Handler handler,
								final PurchaseListener listener) {
		Log.i("StoreBillingService", store + " purchase of " + productId + " (" + developerPayload + "): not paid");
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onPurchaseFailed(productId, null, NOT_PAID);
			}
		});
	}
}
