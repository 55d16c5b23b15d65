/*
 * Runs XpromoUtil against the server from StandInRequests.server(). The helpers write promotion
 * data straight into default shared preferences under XpromoUtil's key, optionally with the user's
 * details, so each case controls what the install handler reads. The first test covers an install
 * without user details, a malformed payload and a normal install; the second checks what
 * storeCreditedDeals saves for a credited user, an unknown user, an unreachable server and a null
 * user id.
 */
package com.bradetro.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.backend.GameServerStandIn;
import com.draviria.backend.StandInRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XpromoUtilTest {

	private static String deal(String dealId, String pkg) {
		return "{\"inxp_game_details\":[" + details(dealId, pkg) + "]}";
	}

	private static String details(String dealId, String pkg) {
		// Every entry is enabled and uses cross_promo_game_id 7; only the deal id and package
		// vary.
		return "{\"id\":\"" + dealId + "\",\"xpromo_enabled\":1,\"package_name\":\"" + pkg
				+ "\",\"complete_action\":\"install\",\"cross_promo_game_id\":\"7\"}";
	}

	private static void storePromotionData(String json, boolean withUser) {
		// clear() drops the previous case's data, so user details from a withUser call do not
		// carry into a later call without them.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().putString(XpromoUtil.getXpromoPrefsKey(), json);
		if (withUser) {
			editor.putString(XpromoUtil.getXpromoUserIdKey(), "u42")
					.putString(XpromoUtil.getXpromoEmailIdKey(), "kiwi@example.com")
					.putString(XpromoUtil.getXpromoDeviceIdKey(), "dev9")
					.putString(XpromoUtil.getXpromoSourceGameIdKey(), "53");
		}
		editor.commit();
	}

	@Test
	public void installOfPromotedGameSendsRewardRequest() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String base = StandInRequests.server().getBaseUrl();

		// Two deals sharing one package and no user details: both must be reported, as checked
		// below.
		storePromotionData("{\"inxp_game_details\":[" + details("d-nouser", "com.example.nouser") + ","
				+ details("d-nouser2", "com.example.nouser") + "]}", false);
		XpromoUtil.handleThirdPartyAppInstall(app, "com.example.nouser", base, base);
		// JSON cut off after "id": fails to parse, so the install of com.example.broken must send
		// nothing; the final loop checks this.
		storePromotionData("{\"inxp_game_details\":[{\"id\":", true);
		XpromoUtil.handleThirdPartyAppInstall(app, "com.example.broken", base, base);
		storePromotionData(deal("d-1", "com.example.target"), true);
		XpromoUtil.handleThirdPartyAppInstall(app, "com.example.target", base, base);

		String request = StandInRequests.await("give_incentive_to_source", "deal_id=d-1");
		assertNotNull(request);
		assertTrue(request.contains("source_user_id=u42"));
		// The email is sent URL-encoded, "@" as %40.
		assertTrue(request.contains("email=kiwi%40example.com"));
		assertTrue(request.contains("device_id=dev9"));
		// Without the user's details each deal is still reported, with the device's own.
		assertFalse(StandInRequests.await("deal_id=d-nouser&").contains("source_user_id"));
		assertNotNull(StandInRequests.await("deal_id=d-nouser2&"));
		for (String sent : StandInRequests.server().getRequests()) {
			assertFalse(sent.contains("broken"));
		}
	}

	@Test
	public void storesCreditedDealsFromServer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AndroidUserPreference userPrefs = AndroidUserPreference.getInstance(true, app);
		GameServerStandIn server = StandInRequests.server();

		storePromotionData(deal("d-credit", "com.example.credit"), true);
		XpromoUtil.handleThirdPartyAppInstall(app, "com.example.credit", server.getBaseUrl(), server.getBaseUrl());
		assertNotNull(StandInRequests.await("give_incentive_to_source", "deal_id=d-credit"));

		XpromoUtil.storeCreditedDeals(userPrefs, server.getBaseUrl(), "u42", "en");
		assertTrue(userPrefs.getString(XpromoUtil.getCreditDealsKey()).contains("d-credit"));

		XpromoUtil.storeCreditedDeals(userPrefs, server.getBaseUrl(), "nobody", "en");
		assertEquals("{}", userPrefs.getString(XpromoUtil.getCreditDealsKey()));

		// "stale" is written first so the assert proves an unreachable server at port 1 still
		// overwrites the key with "{}".
		userPrefs.put(XpromoUtil.getCreditDealsKey(), "stale");
		XpromoUtil.storeCreditedDeals(userPrefs, "http://127.0.0.1:1", "u42", "en");
		assertEquals("{}", userPrefs.getString(XpromoUtil.getCreditDealsKey()));

		// With a null user id the key is still reset to "{}" and the request count stays the same,
		// so no request is made.
		int before = server.getRequests().size();
		userPrefs.put(XpromoUtil.getCreditDealsKey(), "stale");
		XpromoUtil.storeCreditedDeals(userPrefs, server.getBaseUrl(), null, "en");
		assertEquals("{}", userPrefs.getString(XpromoUtil.getCreditDealsKey()));
		assertEquals(before, server.getRequests().size());
	}
}
