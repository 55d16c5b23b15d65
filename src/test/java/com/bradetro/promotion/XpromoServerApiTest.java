/*
 * Calls XpromoServerApi.xpromoAfterPopupShown twice for the same promoted game, first with true
 * and then with false, and checks each side effect: one trigger_xpromo_impression request per call
 * with the deal id and "ok" or "cancel", one EventManager log line per call, the impression count
 * for game id 12 at "2", and a stored last campaign time.
 */
package com.bradetro.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.backend.StandInRequests;
import com.draviria.util.CrossPromoGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XpromoServerApiTest {

	@Test
	public void impressionReachesBackendAndIsCounted() throws Exception {
		StandInRequests.server();
		AndroidUserPreference prefs = AndroidUserPreference.getInstance(true, RuntimeEnvironment.getApplication());
		CrossPromoGame promoted = new CrossPromoGame();
		promoted.id = "12";
		promoted.dealId = "deal-77";
		promoted.packageName = "com.example.promoted";

		XpromoServerApi.xpromoAfterPopupShown("53", promoted, "u1", "a@b.c", "dev", 4L, 0, null, true, false);
		XpromoServerApi.xpromoAfterPopupShown("53", promoted, "u1", "a@b.c", "dev", 4L, 0, null, false, false);

		assertNotNull(StandInRequests.await("trigger_xpromo_impression", "deal_id=deal-77", "user_response=ok"));
		assertNotNull(StandInRequests.await("trigger_xpromo_impression", "deal_id=deal-77", "user_response=cancel"));
		// Index 1 is the second call's line, the one made with false, so it carries "cancel".
		assertEquals(2, ShadowLog.getLogsForTag("EventManager").size());
		assertTrue(ShadowLog.getLogsForTag("EventManager").get(1).msg.contains("cancel"));
		assertEquals("2", prefs.getString("centralxpromo_impression_count_12"));
		assertNotNull(prefs.getString(XpromoUtil.getLastXpromoCampaignTimeKey()));
	}
}
