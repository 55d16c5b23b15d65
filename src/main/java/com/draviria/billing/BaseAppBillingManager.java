package com.draviria.billing;

import android.app.Activity;
import android.os.Handler;

/**
 * In-app purchases: requests go to the store client, and its answers come back here.
 */
public class BaseAppBillingManager {
	private static final String BILLING_API_VERSION_TAG = "v3";

	private BaseInAppPurchaseClient inAppPurchaseClient;
	private Activity activity;
	private Handler notificationHandler;

	public void onActivityCreate(Activity activity, Handler notificationHandler) {
		this.activity = activity;
		this.notificationHandler = notificationHandler;
		BaseInAppPurchaseClient.appBillingManager = this;
	}

	public void onActivityDestroy() {
		inAppPurchaseClient = null;
		activity = null;
	}

	/**
	 * Asks the store client to sell the product; the default store's client is made on first use.
	 * Before onActivityCreate there is no store to ask, which throws NullPointerException.
	 */
	public boolean requestPurchase(String productId, String devPayload) {
		if (inAppPurchaseClient == null) {
			inAppPurchaseClient = new BaseInAppPurchaseClient(activity, notificationHandler);
		}
		return inAppPurchaseClient.requestPurchase(productId, devPayload);
	}

	/** The store's answer that the product was paid; the game's manager grants it. */
	public void onPurchaseSuccessful(String productId, String orderId, String developerPayload, String packageName,
									 String purchaseToken, String notificationId, long purchaseTime, long nonce) {
	}

	/** The store's answer that the purchase did not go through. */
	public void onPurchaseFailed(String productId, String orderId, String failureReason) {
	}

	public BaseInAppPurchaseClient getBaseInAppPurchaseClient() {
		return inAppPurchaseClient;
	}

	public void setInAppPurchaseClient(BaseInAppPurchaseClient client) {
		inAppPurchaseClient = client;
	}

	public String getBillingApiVersionTag() {
		return BILLING_API_VERSION_TAG;
	}
}
