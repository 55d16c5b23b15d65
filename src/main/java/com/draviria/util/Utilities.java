package com.draviria.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device details read from Android.
 */
public class Utilities {
	private static final GameInfo gameInfo = new GameInfo();

	public static GameInfo getGameInfo() {
		return gameInfo;
	}

	/** The first Google account's name, or null when the device has none. */
	public static String getMailId(Context context) {
		try {
			Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
			return accounts.length > 0 ? accounts[0].name : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The telephony device id; the Android id where the platform does not hand it out. */
	public static String getDeviceId(Context context) {
		String deviceId = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceId != null ? deviceId : getAndroidID(context);
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The active network's type and subtype, e.g. "WIFI " or "MOBILE LTE"; "none" when offline. */
	public static String getConnectionDetails(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null) {
				return "none";
			}
			return info.getTypeName() + " " + info.getSubtypeName();
		} catch (Exception e) {
			e.printStackTrace();
			return "none";
		}
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getReleaseVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceManufacturerDetails() {
		return Build.MANUFACTURER;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getCarrierDetails(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String name = tm.getNetworkOperatorName();
			return name != null ? name : "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getAndroidID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Google Play services (and its advertising id) are not on this platform: the answer is the
	 * "NOTFOUND_" form, which a later lookup retries.
	 */
	public static String getGoogleAdId(Context context) {
		return "NOTFOUND_GooglePlayServicesNotAvailable";
	}

	public static boolean getIsLimitedTrackingEnabled(Context context) {
		return false;
	}

	public static String getGooglePlayServicesVersion() {
		return null;
	}
}
