package com.draviria.animaltown.db;

import android.util.Log;

import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.ui.sale.MultiBundleSalePopup;
import com.draviria.animaltown.user.User;
import com.draviria.events.EventManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A bundle of items sold (in the store, under its product id) or given together.
 */
@DatabaseTable(tableName = "plans")
public class Plan {
	private static final String TAG = "Plan";

	public enum SaleStatus {
		ON_SALE, EXPIRED
	}

	@DatabaseField(id = true, columnName = "plan_id")
	public String id;

	@DatabaseField
	public String name;

	@DatabaseField(columnName = "product_identification_number")
	public String productIdentificationNumber;

	/** Prices in US dollars. */
	@DatabaseField(columnName = "original_cost")
	public float originalCost;

	@DatabaseField(columnName = "discount_cost")
	public float discountCost;

	private SaleStatus saleStatus = SaleStatus.ON_SALE;

	public List<PlanItem> getPlanItems() {
		return AssetHelper.getPlanItems(id);
	}

	/** The discount from the original cost, in whole percent. */
	public int getDiscountPercentInt() {
		return Math.round((originalCost - discountCost) * 100 / originalCost);
	}

	public String getFormattedOriginalCost() {
		return String.format(Locale.US, "$%.2f", originalCost);
	}

	public String getFormattedDiscountCost() {
		return String.format(Locale.US, "$%.2f", discountCost);
	}

	public void setSaleStatus(SaleStatus saleStatus) {
		this.saleStatus = saleStatus;
	}

	public SaleStatus getSaleStatus() {
		return saleStatus;
	}

	/** Gives the plan's resources to the user; assets (assetIncluded) go to the island, which is not part of this build. */
	public void onPlanPurchaseSuccess(boolean assetIncluded, String orderId, String productId, String developerPayload,
									  String purchaseToken, String notificationId) {
		Map<DbResource.Resource, Integer> resources = User.getNewResourceDifferenceMap();
		for (PlanItem planItem : getPlanItems()) {
			DbResource resource = planItem.getDBResource();
			if (resource != null) {
				resources.put(resource.getResource(), planItem.getQuantity());
			}
		}
		User.updateResourceCount(resources);
		EventManager.logGenericEvent("plan_purchase", User.getUserId(), id, assetIncluded ? "bundle_with_asset" : "bundle",
				name, orderId, developerPayload, 1, null);
	}

	/**
	 * The store says the product was paid: the plan's items go to the user. A purchase made from
	 * the bundle sale counts toward it and gives its reward.
	 */
	public static void onPlanPurchaseSuccess(String orderId, String productId, String developerPayload, String packageName,
											 String purchaseToken, String notificationId, long purchaseTime, long nonce) {
		Plan plan = AssetHelper.getPlansWithProductId(productId);
		if (plan == null) {
			Log.e(TAG, "No plan for product " + productId + ", order " + orderId);
			return;
		}
		boolean assetIncluded = false;
		for (PlanItem planItem : plan.getPlanItems()) {
			assetIncluded |= planItem.getItem() instanceof Asset;
		}
		plan.onPlanPurchaseSuccess(assetIncluded, orderId, productId, developerPayload, purchaseToken, notificationId);
		if (developerPayload != null && developerPayload.startsWith(JamPopup.JamPopupSource.BUNDLESALE.getName())) {
			MultiBundleSalePopup.updatePurchaseCount();
			MultiBundleSalePopup.onPurchaseComplete(plan);
		}
	}
}
