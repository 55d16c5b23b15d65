package com.draviria.animaltown.billing.amazon;

import android.app.Activity;
import android.os.Handler;

import com.draviria.billing.BaseInAppPurchaseClient;
import com.draviria.billing.store.StoreBillingService;

/**
 * The Amazon store's client, for Amazon builds: products are sold by their Amazon SKUs.
 */
public class ApplicationAmazonInAppPurchaseClient extends BaseInAppPurchaseClient {
	public static final String UNKNOWN_SKU = "unknown_sku";

	public ApplicationAmazonInAppPurchaseClient(Activity activity, Handler handler, String publicKey) {
		super(activity, handler);
	}

	/** A product without an available Amazon SKU fails at once. */
	@Override
	public boolean requestPurchase(final String productId, String developerPayload) {
		AmazonSku sku = AmazonSku.getAmazonSku(productId);
		if (sku == null || !sku.isAvailable()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					onPurchaseFailed(productId, null, UNKNOWN_SKU);
				}
			});
			return false;
		}
		StoreBillingService.purchase("amazon", sku.getSkuString(), developerPayload, handler, this);
		return true;
	}
}
