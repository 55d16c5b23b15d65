/*
 * Collects device and app details once at construction into plain fields and returns them through
 * the UserPreference getters, several of which turn spaces into underscores. It also stores, reads
 * and removes string and boolean values in one private SharedPreferences file named by
 * SHARED_PREFS_NAME. getInstance keeps one shared instance and hands it to User. The constructor
 * starts a background lookup of the advertising id, limit-tracking flag and services version,
 * which fill static fields shared by every instance. getADID waits until that lookup has finished.
 */
package com.draviria.animaltown.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.user.User;
import com.draviria.social.facebook.FacebookUtility;
import com.draviria.util.UserPreference;
import com.draviria.util.Utilities;

import java.util.Random;
import java.util.Set;

public class AndroidUserPreference implements UserPreference{
	private String email;
	private String deviceId;
	private String appVersion;
	private String connectionDetails;
	private String packageName;
	private int sdkVersion;
	private String deviceManufacturer;
	private String deviceModel;
	private String carrierName;
	private String releaseVersion;
	/**
	 * Static, so the advertising data is shared by every instance. Only the lookup thread in
	 * initialiseAdidData writes it.
	 */
	private static String adid;
	private static boolean isLimitTrackEnabled;
	/**
	 * Volatile so the loop in getADID sees the lookup thread's write. Writing it last in run()
	 * also makes the ad fields set before it visible to a reader that sees true.
	 */
	private static volatile boolean isAdIdInitialised = false;
	/**
	 * Blocks a second lookup thread while one is running. The thread clears it when done, so a
	 * later call can retry.
	 */
	private static boolean isAdIdInitialisationStarted = false;
	private static String googlePlayServicesVersion;
	private String androidId;
	/**
	 * Shared instance that getInstance returns. It is replaced whenever createNew is true.
	 */
	private static AndroidUserPreference userPreference;
	private Context context;
	private static final Random rand = new Random();

	public static String SHARED_PREFS_NAME = "generalPreferences";
	public static String APP_CRASHED = "appcrashed";

	/**
	 * Synchronized, so two threads cannot both build the first instance. When createNew is true,
	 * any existing instance is replaced, for example to bind a different Context, and User is
	 * given the new one.
	 */
	public static synchronized AndroidUserPreference getInstance(boolean createNew, Context ctx){
		if(userPreference == null || createNew) {
			userPreference = new AndroidUserPreference(ctx);
			User.setUserPreferences(userPreference);
		}
		return userPreference;
	}

	/**
	 * context must be assigned before initialiseAdidData runs, because the lookup thread captures
	 * it. initializeUserPreferences reads the ctx argument directly.
	 */
	public AndroidUserPreference(Context ctx){
		context = ctx;
		initializeUserPreferences(ctx);
		this.initialiseAdidData(context);
	}

	@Override
	public String getPrimaryEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	@Override
	public String getConnectionDetails() {
		// Spaces become underscores, so "Mobile Data" is returned as "Mobile_Data". The stored
		// field keeps the raw text.
		return connectionDetails.replace(" ", "_");
	}

	public void setConnectionDetails(String connectionDetails) {
		this.connectionDetails = connectionDetails;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public int getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	@Override
	public String getDeviceManufacturer() {
		return deviceManufacturer.replace(" ", "_");
	}

	public void setDeviceManufacturer(String deviceManufacturer) {
		this.deviceManufacturer = deviceManufacturer;
	}

	@Override
	public String getDeviceModel() {
		return deviceModel.replace(" ", "_");
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	@Override
	public String getCarrierName() {
		return carrierName.replace(" ", "_");
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	@Override
	public String getReferrerDetails(String apiKey) {
		// apiKey is used as the preference key. When nothing is stored the result is "organic".
		return getString(apiKey, "organic").replace(" ", "_");
	}

	/**
	 * Stores the argument. The returned value is Build.VERSION.RELEASE, not the argument, and
	 * initializeUserPreferences ignores it.
	 */
	public String setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
		return Build.VERSION.RELEASE;
	}

	@Override
	public String getReleaseVersion(){
		return releaseVersion;
	}

	private void setCountry(String country) {
		// Writes the same key that getUserLocation reads.
		put("kiwi_country_name_007", country);
	}

	@Override
	public String getUserLocation(){
		// An unset country gives an empty string rather than null.
		return getString("kiwi_country_name_007", "").replace(" ", "_");
	}

	@Override
	public void put(String key, String value) {
		SharedPreferences pref = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		// commit writes to disk before returning. Its success result is not checked here.
		editor.commit();
		EventLogger.PREFERENCES.debug("Added String Pref Value for " + key + " : " + (value == null ? "NULL" : value));
	}

	@Override
	public void put(String key, boolean value) {
		SharedPreferences pref = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		editor.commit();
		EventLogger.PREFERENCES.debug("Added Boolean Pref Value for " + key + " : " + value);
	}

	@Override
	public String getString(String key, String defValueString) {
		// Exceptions from SharedPreferences are swallowed, and the caller gets defValueString, the
		// same default used when the key is absent.
		String returnValue = defValueString;
		try {
			SharedPreferences pref = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			returnValue = pref.getString(key, defValueString);
			EventLogger.PREFERENCES.debug("Pref Value for " + key + " : " + (returnValue == null ? "NULL" : returnValue));
		}catch (Exception e) {
			e.printStackTrace();
			returnValue = defValueString;
		}
		return returnValue;
	}


	@Override
	public String getString(String key) {
		// Null default, so callers can tell an absent key from a stored empty string.
		return getString(key, null);
	}
	@Override
	public boolean getBoolean(String key, boolean defValue) {
		boolean returnValue = defValue;
		try {
			SharedPreferences pref = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			returnValue = pref.getBoolean(key, defValue);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	@Override
	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	@Override
	public void remove(String key){
		try {
			SharedPreferences pref = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			// The editor is committed only when the key exists, so removing an absent key writes
			// nothing.
			if(pref.contains(key)){
				SharedPreferences.Editor editor = pref.edit();
				editor.remove(key);
				editor.commit();
				EventLogger.PREFERENCES.debug("Removed Pref Value for " + key);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void removeAll() {

	}

	@Override public boolean clear() {
		try {
			SharedPreferences pref = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.clear();
			// Returns true only when the cleared file was written. A thrown exception falls
			// through to false.
			return editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when the clear throws.
		return false;
	}


	@Override
	public int appMetricSampleSize() {
		return 10;
	}

	@Override
	public String getFBAttributionId(){
		String attributionId = null;
		try{
			attributionId = FacebookUtility.getAttributionId(context.getContentResolver());
		}catch (Exception e){
			e.printStackTrace();
		}

		return attributionId;
	}

	@Override
	public void removeProcessedTransaction(String orderId) {

	}

	@Override
	public void addUnprocessedTransaction(String internalOrderId, String currencyCode, String orderId,
										  boolean pendingBackendAck, boolean allowedToPlaceOrder, String signature, String originalSignature,
										  String payLoad, long amountInCent, long purchaseTime) {

	}


	@Override
	public void updateProcessedTransactionIsConsumed(String internalOrderId, boolean isConsumed) {

	}

	@Override
	public void updateProcessedTransactionIsProcessed(String internalOrderId, boolean isProcessed) {

	}

	@Override
	public boolean isPlanPurchaseTransactionEntryExists(String orderId) {
		return false;
	}

	@Override
	public void savePendingUserPreferences() {

	}

	@Override
	public Set<String> getStringSet(String key) {
		return null;
	}

	@Override
	public Set<String> getStringSet(String key, Set<String> defValue) {
		return null;
	}

	@Override
	public void put(String key, Set<String> values) {

	}

	@Override
	public String getADID() {
		// Starts a fresh lookup when the id is missing or begins with "NOTFOUND_". That call
		// resets isAdIdInitialised to false, so the loop below waits for the new result. When a
		// valid id is already held, the flag stays true and the method returns at once.
		initialiseAdidData(context);
		while ( ! isAdIdInitialised ){

		}
		return adid;
	}

	@Override
	public boolean getIsLimitTrackingEnabled() {
		return isLimitTrackEnabled;
	}

	@Override
	public String getGooglePlayServicesVersion() {
		return googlePlayServicesVersion;
	}

	private static void setADID(String apAdid) {
		adid = apAdid;
	}

	private static void setIsLimitTrackingEnabled(boolean isLimitTrack) {
		isLimitTrackEnabled = isLimitTrack;
	}

	private static void setGooglePlayServicesVersion(String playServiceVer) {
		googlePlayServicesVersion = playServiceVer;
	}

	private void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	@Override
	public String getAndroidId() {
		return androidId;
	}

	/**
	 * Static and synchronized, so the check-and-set of isAdIdInitialisationStarted happens under
	 * the class lock. A lookup starts only if none is running and adid is null or starts with
	 * "NOTFOUND_".
	 */
	private static synchronized void  initialiseAdidData(final Context context){
		if( !isAdIdInitialisationStarted &&  (adid == null || adid.startsWith("NOTFOUND_")) ) {
			isAdIdInitialisationStarted = true;
			isAdIdInitialised = false;
			new Thread(new Runnable() {
				@Override
				public void run() {
					AndroidUserPreference.setADID(Utilities.getGoogleAdId(context));
					AndroidUserPreference.setIsLimitTrackingEnabled(Utilities.getIsLimitedTrackingEnabled(context));
					AndroidUserPreference.setGooglePlayServicesVersion(Utilities.getGooglePlayServicesVersion());
					// Set after the three values are stored, so a waiter released by this flag
					// reads the finished values.
					isAdIdInitialised = true;
					isAdIdInitialisationStarted = false;
				}
			}).start();
		}

	}

	/**
	 * Public, so calling it again re-reads every device field. The package name comes from the
	 * application context.
	 */
	public void initializeUserPreferences(Context context){
		setEmail(Utilities.getMailId(context));
		setDeviceId(Utilities.getDeviceId(context));
		setAppVersion(Utilities.getAppVersion(context));
		setConnectionDetails(Utilities.getConnectionDetails(context));
		setPackageName(context.getApplicationContext().getPackageName());
		setSdkVersion(Utilities.getSdkVersion());
		setReleaseVersion(Utilities.getReleaseVersion());
		setDeviceManufacturer(Utilities.getDeviceManufacturerDetails());
		setDeviceModel(Utilities.getDeviceModel());
		setCarrierName(Utilities.getCarrierDetails(context));
		setAndroidId(Utilities.getAndroidID(context));
	}
}
