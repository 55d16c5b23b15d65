/*
 * Wraps the T store in-app purchase library. The constructor initialises the library with an app
 * id and the listener below, and popPurchaseDlg opens a purchase dialog. When a purchase
 * completes, the listener turns the latest request id into a key and looks up the product id and
 * developer payload in the two public maps. It then records the transaction either locally or in
 * preferences, and reports success to the billing manager. The other callbacks log or do nothing.
 */
package com.draviria.billing.tstore;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
import com.feelingk.iap.util.CommonF;
import com.draviria.billing.BaseInAppPurchaseClient;
import com.draviria.db.PlanPurchaseTransaction;

import java.util.HashMap;
import java.util.Map;

public class TStoreIAPClientActivity extends IAPActivity {
	
	private static final String TAG = "TStore-IAP";
	
	/**
	 * Both maps are keyed by request id as a decimal string. Neither is written in this class, so
	 * entries must be put in before a purchase completes or the lookups return null.
	 */
	public Map<String, String> requestIdProductIdMap = new HashMap<String, String>();
	public Map<String, String> requestIdDevPayloadMap = new HashMap<String, String>();

	public TStoreIAPClientActivity(String appId) {
		initialize(appId);
	}

	/**
	 * The constructor can call this safely because field initialisers, including mClientListener,
	 * run before the constructor body, so the listener is non-null when it is copied into the
	 * settings.
	 */
	public void initialize(String appId) {
		IAPLibSetting iapSetting = new IAPLibSetting();

		iapSetting.AppID = appId; // IAP AppID 입력
		iapSetting.BP_IP = null; // 테스트 서버 사용시 IP입력 실서버 이용시 NULL
		iapSetting.BP_Port = 0; // 테스트 서버 사용시 Port입력 실서버 이용시 0
		iapSetting.ClientListener = mClientListener; // 결과값 콜백 인터페이스

		IAPLibInit(iapSetting);
	}
	
	public void popPurchaseDlg(String productId, String orderId) {
		// Passes null for the second and fourth library arguments and forwards only the product id
		// and order id.
		popPurchaseDlg(productId, null, orderId, null);
	}

	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener() {
		public Boolean onItemQueryComplete() {
			com.draviria.Log.Log.v(TAG, "onPurchaseResponse recieved");
			com.draviria.Log.Log.v(TAG, "PurchaseRequestStatus: onItemQueryComplete");
			return true;
		}

		public void onItemPurchaseComplete() {

            com.draviria.Log.Log.d("IAP_V3 - TStore", "\n\n----- onItemPurchaseComplete!!!");
            // The key is one less than TStoreInAppPurchaseClient's current request id, taken as
            // the id of the last request issued. With the counter at 8, the key is "7". A missing
            // key leaves sku and payload null.
            String orderId = "" + (TStoreInAppPurchaseClient.getRequestId() - 1);
            String sku = requestIdProductIdMap.get(orderId);
            String developerPayload = requestIdDevPayloadMap.get(orderId);
            
            // Either branch stores the same values: "tstore" in the three store fields and -1000
            // in the two long fields. One path creates a transaction row only if none exists yet,
            // the other queues an unprocessed entry in preferences.
            if(BaseInAppPurchaseClient.checkIfLogTransactionsLocally()) {
            	PlanPurchaseTransaction planPurchaseTransaction = new PlanPurchaseTransaction(orderId, sku,
            		    developerPayload, false, true, "tstore", "tstore", "tstore", -1000L, -1000L);
                PlanPurchaseTransaction.createNewTransactionOrderIfNotExists(planPurchaseTransaction);
            } else {
            	BaseInAppPurchaseClient.getPreferences().addUnprocessedTransaction(orderId, sku, developerPayload, false, true, "tstore", "tstore", "tstore", -1000L, -1000L);
            }
            // Success is reported after either branch, so the billing manager is notified whether
            // or not local logging is enabled.
            BaseInAppPurchaseClient.appBillingManager.onPurchaseSuccessful(sku, orderId, developerPayload, "tstore", "tstore", "tstore", -1000L, -1000L);
		}

		public void onWholeQuery(ItemAuth[] itemAuth) {
			String strOut = "";
	        int n = itemAuth.length;
	        // Only each item's id and name are joined, one per line, for the log; a null array
	        // throws here.
	        for (int i = 0; i < n; i++)
	        {
	            strOut += itemAuth[i].pId + " : " + itemAuth[i].pName + "\n";
	        }
	        com.draviria.Log.Log.d("IAP_V3 - TStore", "\n\n----- onWholeQuery!!!" + strOut);
		}

		public void onItemUseQuery(ItemUse itemUse) {
			String strOut = "";
	        
            strOut += itemUse.pId + " : " + itemUse.pName + " : " + itemUse.pCount;
	        com.draviria.Log.Log.d("IAP_V3 - TStore", "\n\n----- onItemUseQuery!!! " + strOut);
		}

		public void onItemAuthInfo(ItemAuthInfo itemAuth) {
			String strOut = "";
			
	        com.draviria.Log.Log.d("IAP_V3 - TStore", "\n\n----- onItemAuthInfo!!! " + strOut);
			// Only the fact that a token arrived is logged, not the token.
			if(itemAuth.pToken != null) {
				CommonF.LOGGER.i("TStoreIAPClientActivity", "item auth token received");
			}
		}

		public void onDlgAutoPurchaseInfoCancel() {
		}

		public void onDlgError() {
	        com.draviria.Log.Log.d("IAP_V3 - TStore", "\n\n----- onDlgError!!!");
		}

		public void onDlgPurchaseCancel() {
	        com.draviria.Log.Log.d("IAP_V3 - TStore", "\n\n----- onDlgPurchaseCancel!!!");
			
		}

		public void onError(int errFlag, int errNo) {
	        com.draviria.Log.Log.d("IAP_V3 - TStore", "\n\n----- onError!!!");
			// The switch has only a default case, so errFlag and errNo have no effect beyond the
			// log line above.
			switch (errFlag) {
			default:
				break;
			}
		}

		public void onJoinDialogCancel() {
	        com.draviria.Log.Log.d("IAP_V3 - TStore", "\n\n----- onJoinDialogCancel!!!");
		}

		public void onJuminNumberDlgCancel() {
		}

		public void onPurchaseDismiss() {
		}
	};

}
