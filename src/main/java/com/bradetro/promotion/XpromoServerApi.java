/*
 * Reports to the cross-promo backend how the user answered a promo popup, and updates local
 * impression bookkeeping. The HTTP call is queued on a single background thread, so reports go out
 * one at a time in call order. The event log, impression count and campaign time update at once,
 * without waiting for the server.
 */
package com.bradetro.promotion;

import android.net.Uri;
import android.util.Log;

import com.draviria.backend.Utility;
import com.draviria.events.EventManager;
import com.draviria.util.CrossPromoGame;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class XpromoServerApi {
	
	private static Executor xpromoServerCallExecutor = Executors.newSingleThreadExecutor();
	
	public static void xpromoAfterPopupShown (String gameId, CrossPromoGame game, String userId, String email, String deviceId,
			Long level,int payerFlag, String localeCode, boolean okClicked, boolean isQa) {
		
		// A null locale becomes "en". Of the query values, only the email is passed through
		// Uri.encode.
		localeCode = localeCode == null? "en" : "" + localeCode;
		String userResponse = okClicked ? "ok" : "cancel";
		String paramString = "user_id=" + userId + "&email_id=" + Uri.encode(email)
				+ "&device_id=" + deviceId + "&deal_id=" + game.dealId + "&target_game_id="
				+ game.id + "&action=" + game.action + "&resources=" 
				+ game.encodedRewards +  "&level=" + level + "&payer_flag=" + payerFlag 
				+ "&package_name=" + game.packageName + "&user_response=" + userResponse +
				"&source_game_id=" + gameId + "&locale_code=" + localeCode;
		
		
		String xpromoUrl = XpromoUtil.getXpromoAfterPopupShownUrl(isQa) + "?" + paramString;
		Log.d("CrossPromo:", "XPDEBUG: Xpromo Popup click url shown - " + xpromoUrl);
		
		xpromoServerCallExecutor.execute(new XpromoServerTask(xpromoUrl));
		
		EventManager.logInternalXpromoImpression("" + userId, "" + level, "" + payerFlag,userResponse, game);
		CrossPromoGame.increaseImpressionCount(game);
		CrossPromoGame.setLastXPromoCampaignTime();
		
	}
	
	private static class XpromoServerTask implements Runnable {
		String url = "";
		
		public XpromoServerTask(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			// The response is only logged. An IOException is printed and the report is dropped
			// with no retry.
			try {
				String response = Utility.readFromUrl(url, null,false);
				Log.d("Crosspromo:", "XPDEBUG:" + response);
			} catch (IOException e) {				
				e.printStackTrace();
			}			
		}		
	}
}
