/*
 * Lets shared code reach device details and stored preferences without Android types. Preferences
 * hold strings, booleans and string sets, each with a getter taking a default and one without;
 * CrossPromoGame keeps counts as strings through put and getString.
 */
package com.draviria.util;

import java.util.Set;

/**
 * Platform-independent access to the user's stored preferences and device details.
 */
public interface UserPreference {
	String getPrimaryEmail();

	String getDeviceId();

	String getAppVersion();

	String getConnectionDetails();

	String getPackageName();

	int getSdkVersion();

	String getDeviceManufacturer();

	String getDeviceModel();

	String getCarrierName();

	String getReferrerDetails(String apiKey);

	String getReleaseVersion();

	String getUserLocation();

	void put(String key, String value);

	void put(String key, boolean value);

	String getString(String key, String defValueString);

	String getString(String key);

	boolean getBoolean(String key, boolean defValue);

	boolean getBoolean(String key);

	void remove(String key);

	void removeAll();

	boolean clear();

	int appMetricSampleSize();

	String getFBAttributionId();

	void removeProcessedTransaction(String orderId);

	/**
	 * Purchases are keyed two ways: the two update methods take internalOrderId, while
	 * removeProcessedTransaction and isPlanPurchaseTransactionEntryExists take orderId, so callers
	 * need both.
	 */
	void addUnprocessedTransaction(String internalOrderId, String currencyCode, String orderId,
								   boolean pendingBackendAck, boolean allowedToPlaceOrder, String signature, String originalSignature,
								   String payLoad, long amountInCent, long purchaseTime);

	void updateProcessedTransactionIsConsumed(String internalOrderId, boolean isConsumed);

	void updateProcessedTransactionIsProcessed(String internalOrderId, boolean isProcessed);

	boolean isPlanPurchaseTransactionEntryExists(String orderId);

	void savePendingUserPreferences();

	Set<String> getStringSet(String key);

	Set<String> getStringSet(String key, Set<String> defValue);

	void put(String key, Set<String> values);

	String getADID();

	boolean getIsLimitTrackingEnabled();

	String getGooglePlayServicesVersion();

	String getAndroidId();
}
