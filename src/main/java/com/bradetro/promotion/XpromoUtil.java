/*
 * Holds the cross-promo server bases, asset folder names and preference keys, plus two routines
 * that call the backend. handleThirdPartyAppInstall reads the deal list cached as JSON in the
 * default shared preferences. For each enabled INSTALL deal whose package matches, it fires a
 * reward request through ServerNotifier. storeCreditedDeals fetches the user's credited deals and
 * stores the raw reply in UserPreference. The getters return fixed keys or build URLs from the QA
 * or production base.
 */
package com.bradetro.promotion;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.draviria.backend.ServerNotifier;
import com.draviria.backend.Utility;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.util.UserPreference;
import com.draviria.util.Utilities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XpromoUtil {
    private static final String XPROMO_BASE_PROD_URL = "https://live.xpromo-backend.example/g101/";
    private static final String XPROMO_BASE_QA_URL = "http://qa6.xpromo-backend.example/g101/";
    private static final String XPROMO_ASSET_PROD_URL = "https://cdn.xpromo-assets.example/inxp/assets/";
    private static final String XPROMO_ASSET_QA_URL = "http://qa5.xpromo-backend.example:8069/assets/";
    private static final String XPROMO_SUBFOLDER = "centralxpromo";
    private static final String XPROMO_JSON_PREFS_KEY = "game_xpromo_info";
    private static final String XPROMO_DIFF_SUB_URL = "diff";
    private static final String XPROMO_USER_ID_KEY = "centralxpromo_user_id";
    private static final String XPROMO_SOURCE_GAME_ID_KEY = "centralxpromo_source_game_id";
    private static final String XPROMO_EMAIL_ID_KEY = "centralxpromo_email_id";
    private static final String XPROMO_DEVICE_ID_KEY = "centralxpromo_device_id";
    private static final String XPROMO_REWARDS_SUB_URL = "/inxpkiwirewards/give_incentive_to_source";
    private static final String XPROMO_AFTER_POPUP_SHOWN_SUB_URL = "xpromoservice/trigger_xpromo_impression";
    private static final String LAST_XPROMO_CAMPAIGN_TIME_KEY = "centralxpromo_last_campaign_time";
    private static final String XPROMO_REJECT_COUNT_KEY = "centralxpromo_reject_count";
    private static final String XPROMO_CREDITED_DEALS_SUB_URL = "inxppromo/get_credited_deals";
    private static final String XPROMO_CREDIT_DEALS_KEY = "centralxpromo_credit_deals";

    public static void handleThirdPartyAppInstall (Context context, String packageName, String baseServerUrl, String tfaBaseServerUrl) {
        Log.d("CentralXpromo", "parameters passed for check, package - " + packageName+", baseServerUrl - "+baseServerUrl);
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing cached, the default "{}" has no "inxp_game_details" array. getJSONArray
        // then throws, the catch below logs it, and no request is sent.
        String jsonString = prefs.getString(getXpromoPrefsKey(), "{}");
        
        Log.d("CentralXpromo","Json string found is: " +jsonString);        
        JSONObject  jsonObj;
        String baseUrl = tfaBaseServerUrl;
        try {
            jsonObj = new JSONObject(jsonString);
            JSONArray arr = jsonObj.getJSONArray("inxp_game_details");
            
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                // A deal matches only when xpromo_enabled is 1, package_name equals packageName
                // ignoring case, and complete_action upper-cased is INSTALL. Several matching
                // deals each send their own request.
                if((obj.getInt("xpromo_enabled"))==1 && obj.getString("package_name").equalsIgnoreCase(packageName) && (StringUtils.toUpperCase(obj.getString("complete_action")).equals("INSTALL"))  ) {
                    String dealId = obj.getString("id");                   
                    // Each value falls back to "-1" when its key was never stored, and that value
                    // is what the check below tests.
                    String userId = prefs.getString(getXpromoUserIdKey(), "-1");
                    String emailId = prefs.getString(getXpromoEmailIdKey(), "-1");
                    String deviceId = prefs.getString(getXpromoDeviceIdKey(), "-1");
                    String sourceGameId = prefs.getString(getXpromoSourceGameIdKey(), "-1");
                    
                    // only target game 21 keeps the tfa server url
                    baseUrl = tfaBaseServerUrl;
                    if (!obj.getString("cross_promo_game_id").equalsIgnoreCase("21")) {
                        baseUrl = baseServerUrl;
                    }
                    // If any of the three ids is missing, email and device id are read from the
                    // device instead. The request then omits source_user_id, and continue skips
                    // the full request for this deal.
                    if(userId.equals("-1") || emailId.equals("-1")|| deviceId.equals("-1")) {
                        System.out.println("couldnot fetch UserId or email or deviceId - "+userId);                      
                        emailId = Utilities.getMailId(context);
                        deviceId = Utilities.getDeviceId(context);
                        			 
                        String noUserUrl = new StringBuilder().append(baseUrl)
                        		.append(XPROMO_REWARDS_SUB_URL).append("?target_package_name=")
                        		.append(obj.getString("package_name")).append("&action=").append(obj.getString("complete_action")).append("&deal_id=")
                                .append(dealId).append("&target_game_id=").append(obj.getString("cross_promo_game_id"))
                                .append("&email=")
                                .append(Uri.encode(emailId)).append("&device_id=").append(deviceId).append("&source_package_name=").append(context.getPackageName())
                                .append("&source_game_id=").append(sourceGameId).toString();
                        
                        Log.i("CentralXpromo", "UserId fetched from sharedPreferences is NULL");
                        new ServerNotifier().execute(new String[] {noUserUrl });
                        continue;
                    }
                   
                    String url = new StringBuilder().append(baseUrl).append(XPROMO_REWARDS_SUB_URL).append("?target_package_name=")
                                    .append(obj.getString("package_name")).append("&action=").append(obj.getString("complete_action")).append("&deal_id=")
                                    .append(dealId).append("&target_game_id=").append(obj.getString("cross_promo_game_id"))
                                    .append("&source_user_id=")
                                    .append(userId).append("&email=").append(Uri.encode(emailId)).append("&device_id=").append(deviceId).append("&source_package_name=").append(context.getPackageName())
                                    .append("&source_game_id=").append(sourceGameId).toString();

                    Log.d("CentralXpromo", "URL formed is " + url);
                    Log.d("CentralXpromo", "Sending Install aciton complete for this user - "+obj.getString("package_name"));
                    
                    new ServerNotifier().execute(new String[] {url });
                }
            }
        } catch (JSONException e) {
            System.out.println("inxp: jsonParse exception while iterating over all the deals");
            Log.e("CentralXpromo", "Json Exception found in inxp_game_details json string");
        }
    }

    public static String getXpromoBaseUrl(boolean isQa) {
        // The setting "xpromo.base.url" points the backend elsewhere, e.g. at a server on this machine.
        return System.getProperty("xpromo.base.url", isQa ? XPROMO_BASE_QA_URL : XPROMO_BASE_PROD_URL);
    }
    
    public static String getXpromoSubFolder () {
    	return XPROMO_SUBFOLDER;
    }
    
    /**
     * XpromoAssetManager uses this as the local folder. getXPromoRelativePath below builds the
     * download name and appends "_hres" instead.
     */
    public static String getXpromoSubFolder (boolean isHighRes) {
    	return isHighRes ? Utilities.getGameInfo().getHighResFilePath(XPROMO_SUBFOLDER) : XPROMO_SUBFOLDER;
    }
    
    public static String getXPromoRelativePath (boolean isHighRes) {
    	return XPROMO_SUBFOLDER + (isHighRes ? "_hres" : "");
    }
    
    public static String getXpromoAssetUrl (boolean isQa) {
    	return isQa ? XPROMO_ASSET_QA_URL : XPROMO_ASSET_PROD_URL;
    }

    /**
     * Built on getXpromoBaseUrl, so the xpromo.base.url property also redirects the diff and
     * popup-report URLs.
     */
    public static String getXpromoUrl(String relativeUrl, boolean isQa) {
        return getXpromoBaseUrl(isQa) + "/" + relativeUrl;
    }

    public static String getXpromoDiffUrl(boolean isQa) {
        return getXpromoUrl(XPROMO_DIFF_SUB_URL, isQa);
    }
    
    public static String getXpromoPrefsKey () {
    	return XPROMO_JSON_PREFS_KEY;
    }
    
    public static String getXpromoUserIdKey () {
    	return XPROMO_USER_ID_KEY;
    }
    
    public static String getXpromoSourceGameIdKey () {
    	return XPROMO_SOURCE_GAME_ID_KEY;
    }
    
    public static String getXpromoEmailIdKey () {
    	return XPROMO_EMAIL_ID_KEY;
    }
    
    public static String getXpromoDeviceIdKey () {
    	return XPROMO_DEVICE_ID_KEY;
    }

    public static String getCreditDealsKey() {
        return XPROMO_CREDIT_DEALS_KEY;
    }

    public static String getXpromoAfterPopupShownUrl (boolean isQa) {
    	return XpromoUtil.getXpromoUrl(XPROMO_AFTER_POPUP_SHOWN_SUB_URL, isQa);
    }
    
    public static String getXpromoPreferencesFileKey (String pkg) {
    	return pkg;
    }
    
    public static String getLastXpromoCampaignTimeKey() {
        return LAST_XPROMO_CAMPAIGN_TIME_KEY;
    }
    
    public static String getXpromoRejectCountKey () {
    	return XPROMO_REJECT_COUNT_KEY;
    }

    /**
     * Fetches credited deals on the calling thread, not through an executor. Unless prefs is null,
     * it always leaves a value under getCreditDealsKey. A null base URL or user id stores "{}"
     * without a request, overwriting earlier data, and a failed read also stores "{}".
     */
    public static void storeCreditedDeals(UserPreference prefs, String gameBaseUrl, String userId,String localeCode) {
	    if (prefs == null) {
	      return;
	    }
	    String creditData = "{}";
	    if ((gameBaseUrl == null) || (userId == null)) {
	      prefs.put(getCreditDealsKey(), creditData);
	      return;
	    }
	    // Unlike the other requests in this class, this one goes to the caller's gameBaseUrl
	    // rather than getXpromoBaseUrl.
	    String url = gameBaseUrl + "/" + XPROMO_CREDITED_DEALS_SUB_URL + "?user_id=" + userId + "&locale_code=" + localeCode;
	    try {
	      creditData = Utility.readFromUrl(url, null);
	    } catch (IOException e) {
	      creditData = "{}";
	      e.printStackTrace();
	    }
	    prefs.put(getCreditDealsKey(), creditData);
	  }
}
