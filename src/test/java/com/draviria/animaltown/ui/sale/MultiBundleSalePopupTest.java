/*
 * Tests the multi bundle sale popup, which offers two purchase plans until the sale's end time and
 * adds a HUD icon to reopen it. Each test edits feature rows in the game database before starting
 * the game with the features to run. Some tests first seed the user's purchase preferences. The
 * tests cover activation for a non-buyer, a sale too close to its end to activate, the child sale
 * shown after the buy limit, unpaid and paid purchases, and closing plus timer expiry.
 */
package com.draviria.animaltown.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.billing.PaidStoreClient;
import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.StandInRequests;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.volcanoisland.GameHarness;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiBundleSalePopupTest {
	/**
	 * Set by each test, since the started features differ; stopGame relies on it being set.
	 */
	private GameHarness game;

	@After
	public void stopGame() {
		game.stop();
	}

	private static long now() {
		// Feature times are written as epoch seconds, so now is taken in seconds too.
		return System.currentTimeMillis() / 1000;
	}

	/** Sets a feature's row before the game starts. */
	private static void feature(int id, String name, long start, long end) throws Exception {
		Dao<FeaturesAndSale, Integer> dao = GenericDbHelper.getHelper(RuntimeEnvironment.getApplication(), GenericDbHelper.DbType.GAME_DB)
				.getDao(FeaturesAndSale.class);
		// The row must already exist; only its name and time window are overwritten, with the
		// times stored as strings.
		FeaturesAndSale feature = dao.queryForId(id);
		feature.featureName = name;
		feature.startTime = String.valueOf(start);
		feature.endTime = String.valueOf(end);
		dao.update(feature);
	}

	private GameHarness startSale(long end) throws Exception {
		// Row 6 becomes the multi bundle sale, starting at 0 so it is already open and ending at
		// the given second. bundle_sale is started alongside and serves as its child.
		feature(6, "multi_bundle_sale", 0, end);
		return GameHarness.startWith("multi_bundle_sale", "bundle_sale");
	}

	/** The buy button of a plan; its window carries the same id. */
	private TransformableButton buyButton(PopUp popUp, WidgetId widgetId) throws Exception {
		// Buttons are matched by identity of their user object against the WidgetId; with no match
		// the test fails naming the id.
		for (TransformableButton button : game.find(popUp, TransformableButton.class)) {
			if (button.getUserObject() == widgetId) {
				return button;
			}
		}
		throw new AssertionError(widgetId);
	}

	private String timerText(PopUp popUp) throws Exception {
		// Reads the first TimerLabel found, which each popup here is expected to have.
		return game.find(popUp, TimerLabel.class).get(0).getText().toString();
	}

	@Test
	public void activationShowsBothPlansAndHudWithShortenedEndForNonBuyer() throws Exception {
		// 7230 seconds is two hours and 30 seconds, yet the timer must start with 1h. For a
		// non-buyer, the end shown is earlier than the feature's end.
		game = startSale(now() + 7230);
		PopUp sale = game.popUp(WidgetId.MULTI_BUNDLE_SALE_POPUP);
		List<String> texts = game.texts(sale);
		// Expects the title, both plans' struck and sale prices with their leading space and
		// trailing mark, and the three reward quantities.
		assertTrue(texts.containsAll(Arrays.asList("ISLAND SALE", " $9.99", "$4.99!", " $19.99", "$9.99!", "x1000", "x20", "x10")));
		assertTrue(timerText(sale).startsWith("1h"));
		// The HUD icon arrives after the popup, so the test waits for it.
		game.waitFor(() -> KiwiGame.uiStage.hud.hasChildren());
		assertTrue(KiwiGame.uiStage.hud.getChild(0) instanceof MultiBundleSaleHUDIcon);
	}

	@Test
	public void saleEndedForNonBuyerDoesNotActivate() throws Exception {
		game = startSale(now() + 1800);
		// A sale ending in 30 minutes must not activate for a non-buyer. The sleep and the empty
		// game-thread task give any activation time to run before the checks.
		Thread.sleep(300);
		game.onGameThread(() -> null);
		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.MULTI_BUNDLE_SALE_POPUP));
		assertTrue(PopupGroup.getInstance().getPopUps().isEmpty());
		assertFalse(KiwiGame.uiStage.hud.hasChildren());
	}

	/**
	 * Seeds the preferences as if this sale were bought twice. The stored instance id is 0
	 * followed by the end, matching a sale that starts at 0, and the count is 2.
	 */
	private static void purchasedTwice(long end) {
		AndroidUserPreference prefs = AndroidUserPreference.getInstance(true, RuntimeEnvironment.getApplication());
		prefs.put(MultiBundleSalePopup.MULTI_BUNDLE_SALE_POPUP_ID, "0" + end);
		prefs.put(MultiBundleSalePopup.MULTI_BUNDLE_COUNT, "2");
	}

	@Test
	public void afterTheParentLimitTheSingleBundleChildIsShown() throws Exception {
		long end = now() + 7230;
		purchasedTwice(end);
		game = startSale(end);
		// At the limit the child bundle popup shows instead, and for a buyer its timer keeps the
		// full window, starting with 2h.
		PopUp child = game.popUp(WidgetId.BUNDLE_SALE_POPUP);
		assertTrue(game.texts(child).contains("LAST CHANCE"));
		assertTrue(timerText(child).startsWith("2h"));
	}

	@Test
	public void afterTheParentLimitAMultiBundleChildShowsItsPlans() throws Exception {
		long end = now() + 7230;
		purchasedTwice(end);
		// Row 7 becomes the child with a window far in the future. Its extraInfo lists plan_c and
		// plan_a split by a semicolon.
		feature(7, "multi_bundle_child", now() + 100000, now() + 200000);
		Dao<FeaturesAndSale, Integer> dao = GenericDbHelper.getHelper(RuntimeEnvironment.getApplication(), GenericDbHelper.DbType.GAME_DB)
				.getDao(FeaturesAndSale.class);
		FeaturesAndSale child = dao.queryForId(7);
		child.extraInfo = "plan_c;plan_a";
		dao.update(child);
		feature(6, "multi_bundle_sale", 0, end);
		// Starting the multi bundle child instead of bundle_sale makes the parent popup itself
		// show LAST CHANCE with the child's plans.
		game = GameHarness.startWith("multi_bundle_sale", "multi_bundle_child");
		PopUp sale = game.popUp(WidgetId.MULTI_BUNDLE_SALE_POPUP);
		assertTrue(game.texts(sale).containsAll(Arrays.asList("LAST CHANCE", " $5.99", "x200")));
	}

	@Test
	public void unpaidPurchaseIsReportedAndGrantsNothing() throws Exception {
		game = startSale(now() + 7230);
		PopUp sale = game.popUp(WidgetId.MULTI_BUNDLE_SALE_POPUP);
		int silver = User.getResourceCount(Resource.SILVER);
		// With the default store client, the purchase logs a begin_transaction naming the plan.
		// Once the main looper runs, it fails as unpaid, grants no silver and closes the popup.
		game.tap(buyButton(sale, WidgetId.BUY_NOW));
		assertTrue(ShadowLog.getLogsForTag("EventManager").stream().anyMatch(log -> log.msg.startsWith("begin_transaction")
				&& log.msg.contains("Starter Pack_plan_a")));
		ShadowLooper.idleMainLooper();
		assertNotNull(StandInRequests.await("actions/purchase_plan_failure", "plan_id=plan_a", "reason=not_paid"));
		assertEquals(silver, User.getResourceCount(Resource.SILVER));
		assertNull(sale.getParent());
	}

	@Test
	public void paidPurchaseGrantsCountsAndRewards() throws Exception {
		game = startSale(now() + 7230);
		// PaidStoreClient answers each purchase as paid through a callback posted to the main
		// looper.
		KiwiGame.appBillingManager.setInAppPurchaseClient(new PaidStoreClient(game.activity()));
		PopUp sale = game.popUp(WidgetId.MULTI_BUNDLE_SALE_POPUP);
		int silver = User.getResourceCount(Resource.SILVER);
		int gold = User.getResourceCount(Resource.GOLD);
		game.tap(buyButton(sale, WidgetId.BUY_NOW));
		PopUp reward = game.popUp(WidgetId.MULTI_BUNLDE_RESOURCE_REWARD);
		// Plan a's 1000 silver and 20 gold are granted at once, and the preferences record this
		// sale instance with a count of 1.
		assertEquals(silver + 1000, User.getResourceCount(Resource.SILVER));
		assertEquals(gold + 20, User.getResourceCount(Resource.GOLD));
		assertEquals(MultiBundleSalePopup.getInstanceId(), User.getPreference(MultiBundleSalePopup.MULTI_BUNDLE_SALE_POPUP_ID));
		assertEquals("1", User.getPreference(MultiBundleSalePopup.MULTI_BUNDLE_COUNT));
		game.tap(reward.findActor(WidgetId.CLOSE_BUTTON.getName()));
		// Closing the reward popup grants 5 more gold, 25 in all.
		assertEquals(gold + 25, User.getResourceCount(Resource.GOLD));

		// A start of 1 gives the sale a new instance id, so the second purchase counts as the
		// first for that instance. The count stays 1 and the stored id follows the new instance.
		MultiBundleSalePopup.originalFeature.startTime = "1";
		// Tapping the HUD icon reopens the popup with sub_type hud in its extra params.
		game.tap(KiwiGame.uiStage.hud.getChild(0));
		PopUp fromHud = game.popUp(WidgetId.MULTI_BUNDLE_SALE_POPUP);
		assertEquals("hud", fromHud.getExtraParams(false).get("sub_type"));
		// BUY_NOW2 buys the second plan, whose reward opens the asset reward popup.
		game.tap(buyButton(fromHud, WidgetId.BUY_NOW2));
		assertNotNull(game.popUp(WidgetId.MULTI_BUNLDE_ASSET_REWARD));
		assertEquals("1", User.getPreference(MultiBundleSalePopup.MULTI_BUNDLE_COUNT));
		assertEquals(MultiBundleSalePopup.getInstanceId(), User.getPreference(MultiBundleSalePopup.MULTI_BUNDLE_SALE_POPUP_ID));
	}

	@Test
	public void closeFetchesTheAdAndTimerEndExpiresThePlans() throws Exception {
		game = startSale(now() + 7230);
		PopUp sale = game.popUp(WidgetId.MULTI_BUNDLE_SALE_POPUP);
		// Closing without buying logs an ad request containing SALE_NONCONVERT under the Ads tag.
		game.tap(sale.findActor(WidgetId.CLOSE_BUTTON.getName()));
		assertNull(sale.getParent());
		assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.contains("SALE_NONCONVERT")));

		List<Plan> plans = Arrays.asList(AssetHelper.getPlanByID("plan_a", GenericDbHelper.DbType.GAME_DB).get(0),
				AssetHelper.getPlanByID("plan_b", GenericDbHelper.DbType.GAME_DB).get(0));
		// Builds a popup with plans a and b that ends one second from now. When its timer runs out
		// it must remove itself and mark both plans EXPIRED.
		MultiBundleSalePopup ending = game.onGameThread(() -> {
			MultiBundleSalePopup popUp = new MultiBundleSalePopup(plans, now(), now() + 1, "auto");
			PopupGroup.getInstance().addPopUp(popUp);
			return popUp;
		});
		// The parent is read on the game thread and polled until the popup has gone.
		game.waitFor(() -> game.onGameThread(() -> ending.getParent() == null));
		assertEquals(Plan.SaleStatus.EXPIRED, plans.get(0).getSaleStatus());
		assertEquals(Plan.SaleStatus.EXPIRED, plans.get(1).getSaleStatus());
	}
}
