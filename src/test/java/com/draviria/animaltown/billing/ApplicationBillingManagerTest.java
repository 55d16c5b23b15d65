/*
 * Checks the billing manager's purchase entry point under Robolectric. A fresh game is started
 * before each test and stopped after it. One test drops the store connection and expects a refused
 * purchase and a toast. The other plugs in the Amazon purchase client. It expects an unknown SKU
 * to be refused at once, and a known one to be accepted and later reported to the backend as
 * unpaid.
 */
package com.draviria.animaltown.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.draviria.animaltown.billing.amazon.ApplicationAmazonInAppPurchaseClient;
import com.draviria.backend.StandInRequests;
import com.draviria.volcanoisland.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplicationBillingManagerTest {
	private GameHarness game;

	@Before
	public void startGame() throws Exception {
		game = GameHarness.startWith();
	}

	@After
	public void stopGame() {
		game.stop();
	}

	@Test
	public void purchaseWithoutTheStoreToastsAndFails() {
		// Destroying the activity and then fetching the instance again gives a manager that the
		// test expects to have no store behind it.
		ApplicationBillingManager.getInstance().onActivityDestroy();
		ApplicationBillingManager withoutStore = ApplicationBillingManager.getInstance();
		assertFalse(withoutStore.requestPurchase(null, "bundlesale,,,"));
		// Idling the main looper runs any posted work, so the toast exists before its text is
		// read.
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to load Android Market"));
	}

	@Test
	public void amazonClientFailsUnknownSkusAndReportsUnpaidOnes() throws Exception {
		ApplicationBillingManager manager = ApplicationBillingManager.getInstance();
		manager.setInAppPurchaseClient(new ApplicationAmazonInAppPurchaseClient(game.activity(), new Handler(Looper.getMainLooper()), "key"));
		assertFalse(manager.requestPurchase("no_such_sku", "x"));
		assertTrue(manager.requestPurchase("kiwi_g53_vi_bundle_1_0299", "x"));
		// The failure reports are checked only after the main looper has run the callbacks the
		// client posted.
		ShadowLooper.idleMainLooper();
		assertNotNull(StandInRequests.await("actions/purchase_plan_failure", "reason=unknown_sku"));
		// The accepted SKU is expected to come back unpaid for plan_c, and that report must also
		// carry api_tag=v3.
		String unpaid = StandInRequests.await("actions/purchase_plan_failure", "plan_id=plan_c", "reason=not_paid");
		assertNotNull(unpaid);
		assertTrue(unpaid.contains("api_tag=v3"));
	}
}
