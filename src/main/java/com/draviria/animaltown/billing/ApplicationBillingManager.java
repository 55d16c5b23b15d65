/*
 * Handles in-app purchase requests and store callbacks for the game. It wraps the base manager's
 * purchase request with logging, and shows a toast when that request throws a
 * NullPointerException. Successful purchases go to Plan only once user data is initialized;
 * failures are reported to the server and to the crash logger. One lazily created static instance
 * is shared, and it is cleared when the activity is destroyed. On activity creation in Amazon
 * builds, an Amazon purchase client is attached if none is set.
 */
package com.draviria.animaltown.billing;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.billing.amazon.ApplicationAmazonInAppPurchaseClient;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.ATToastMessage;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.billing.BaseAppBillingManager;
import com.draviria.billing.BaseInAppPurchaseClient;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;
import com.draviria.events.EventManager;
import com.draviria.volcanoisland.AndroidGame;

public class ApplicationBillingManager extends BaseAppBillingManager {
    /**
     * Prefix for AndroidCustomLogger messages; Class.toString yields "class " followed by the
     * fully qualified name.
     */
    private final String TAG = "IAP_V3 - " + ApplicationBillingManager.class.toString();
    private static ApplicationBillingManager applicationBillingManager;
    /**
     * Returns the same instance until onActivityDestroy nulls the field, after which the next call
     * builds a fresh manager.
     */
    public static ApplicationBillingManager getInstance(){
        if (applicationBillingManager == null) {
            applicationBillingManager = new ApplicationBillingManager();
        }
        return applicationBillingManager;
    }

    @Override
    public boolean requestPurchase(String productId, String devPayload) {
        // A null id becomes "-1" so both the log line and the base request receive a non-null
        // product id.
        if(productId == null)
            productId="-1";
        try {
            EventLogger.IN_APP_BILLING.info("Product: " + productId + "; devPayload: " + devPayload);
            return super.requestPurchase(productId, devPayload);
        } catch (NullPointerException npEx) {
            EventManager.logExceptionEvent(npEx, false, User.getLevel(DbResource.Resource.XP));
            ATToastMessage.displayMessage("Unable to load Android Market. Please check if Market has been activated and try again");
            return  false;
        }
    }

    @Override
    public void onPurchaseSuccessful(String productId, String orderId, String developerPayload, String packageName, String purchaseToken, String notificationId, long purchaseTime, long nonce) {
        // The base handler runs first and unconditionally, so its bookkeeping happens even when
        // plan handling is skipped below.
        super.onPurchaseSuccessful(productId,orderId,developerPayload,packageName,purchaseToken,notificationId,purchaseTime,nonce);
        EventLogger.IN_APP_BILLING.info("PLAN PURCHASE SUCCESSFUL - PRODUCT_ID = "+productId+", orderId= "+orderId+"  devPayload= "+developerPayload);
        // Plan.onPlanPurchaseSuccess needs loaded user data; without it the purchase is only
        // logged and reported as an exception, and nothing is granted here.
        if(AndroidGame.isUserDataInitialized()) {
            Plan.onPlanPurchaseSuccess(orderId, productId,developerPayload, packageName, purchaseToken,notificationId,purchaseTime,nonce);
        } else {
            EventLogger.IN_APP_BILLING.info("AndroidGame.isUserDataInitialized = false. Return before calling Plan.onPurchaseSuccess.");
            String message = "AndroidGame.isUserDataInitialized=false for productId="+productId+". Return before Plan.onPurchaseSuccess.";
            AndroidCustomLogger.getInstance().log(TAG + message);
            AndroidCustomLogger.getInstance().handleException(new Exception("User Data not initialized"), LogEventType.IN_APP_PURCHASE);
            AndroidCustomLogger.getInstance().log(TAG + message);
            return ;
        }
    }

    @Override
    public void onPurchaseFailed(String productId, String orderId, String failureReason) {
        // The base handler receives the raw, possibly null, arguments; the defaults below apply
        // only to this class's logging and reporting.
        super.onPurchaseFailed(productId,orderId,failureReason);
        if(productId == null)
            productId="-1";
        // An empty reason keeps "null" out of the logs and gives Utility.toLowerCase a non-null
        // string.
        if(failureReason == null)
            failureReason = "";
        EventLogger.IN_APP_BILLING.info("PLAN PURCHASE FAILED - PRODUCT_ID = "+productId+", orderId= "+orderId+"  failureReason= "+failureReason);
        AndroidCustomLogger.getInstance().log(TAG+" PLAN PURCHASE FAILED - PRODUCT_ID = "+productId+", orderId= "+orderId+"  failureReason= "+failureReason);

        // Without deviceApp no server report is sent, but the exception below is still recorded.
        if(KiwiGame.deviceApp != null){
            // The temporary game database helper is acquired before the plan lookup and released
            // after the server call, so each acquire is matched by a release.
            KiwiGame.deviceApp.getTempHelper(GenericDbHelper.DbType.GAME_DB, getClass());
            Plan purchasedPlan = AssetHelper.getPlansWithProductId(productId);
            // Sends the looked-up plan, the order id, the lowercased reason and the billing API
            // version tag of BaseInAppPurchaseClient's static manager.
            ServerApi.takeAction(ServerAction.PURCHASE_PLAN_FAILURE, purchasedPlan, orderId, Utility.toLowerCase(failureReason), null, BaseInAppPurchaseClient.appBillingManager.getBillingApiVersionTag(), true);
            KiwiGame.deviceApp.releaseTempHelper(GenericDbHelper.DbType.GAME_DB, getClass());
        }
        AndroidCustomLogger.getInstance().handleException(new Exception("IN-APP PURCHASE FAILED "+failureReason), LogEventType.IN_APP_PURCHASE);

    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        applicationBillingManager = null;
    }

    @Override
    public void onActivityCreate(Activity activity, Handler notificationHandler) {
        super.onActivityCreate(activity, notificationHandler);
        Log.i("AMAZON_INAPP", "On create purchase client");
        // Only Amazon builds attach a client here; the null check keeps an existing client when
        // the activity is created again.
        if (Config.isAmazon) {
            Log.i("AMAZON_INAPP", "Its a amazon build");
            if (getBaseInAppPurchaseClient() == null) {
                Log.i("AMAZON_INAPP", "Creating purchase client");
                setInAppPurchaseClient(new ApplicationAmazonInAppPurchaseClient(activity,notificationHandler, "YOUR_BILLING_PUBLIC_KEY"));
            }
        }
    }
}
