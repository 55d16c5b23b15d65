package com.draviria.billing;

import android.app.Activity;
import android.os.Handler;

import com.draviria.billing.store.StoreBillingService;

/**
 * The client of the app store's billing service. A purchase request goes to the store; its answer
 * comes back through the billing manager's callbacks.
 */
public class BaseInAppPurchaseClient implements StoreBillingService.PurchaseListener {
	public static BaseAppBillingManager appBillingManager;

	protected final Activity activity;
	protected final Handler handler;

	public BaseInAppPurchaseClient(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		StoreBillingService.purchase("google_play", productId, developerPayload, handler, this);
		return true;
	}

	@Override
	public void onPurchaseFailed(String productId, String orderId, String failureReason) {
		appBillingManager.onPurchaseFailed(productId, orderId, failureReason);
	}
}
