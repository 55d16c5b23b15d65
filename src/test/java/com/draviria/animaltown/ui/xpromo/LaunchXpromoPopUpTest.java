/*
 * Drives the cross-promotion new-game popup end to end through GameHarness: each test starts the
 * game with promotion data from the test server, waits for the popup, reads its labels and taps
 * its buttons through the UI stage. Checks then look at the server requests recorded after a mark
 * taken before the tap, and at the activity the game started. The tests cover the install, launch
 * and close paths, a Japanese locale, and a start without promotion data. Each test sets game
 * before it can be stopped after the test.
 */
package com.draviria.animaltown.ui.xpromo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.badlogic.gdx.Gdx;
import com.bradetro.promotion.XpromoUtil;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.backend.ServerNotifier;
import com.draviria.backend.StandInRequests;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.volcanoisland.GameHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchXpromoPopUpTest {
	/**
	 * The promoted package; installedGameIsLaunched registers it with a launcher activity so that
	 * the popup offers to open it instead of installing it.
	 */
	private static final String PROMOTED = "com.corvane.skyfarm";
	private GameHarness game;

	@After
	public void stopGame() {
		game.stop();
	}

	/**
	 * Starts with promotion data and blocks until the new-game popup is open, within the harness's
	 * one-minute wait.
	 */
	private PopUp startAndShow() throws Exception {
		game = GameHarness.startWithCrossPromotion();
		return game.popUp(WidgetId.XPROMO_NEW_GAME_POPUP);
	}

	@Test
	public void notInstalledGameIsOfferedForInstall() throws Exception {
		PopUp popUp = startAndShow();
		List<String> texts = game.texts(popUp);
		assertTrue(texts.contains("TRY SKY FARM!"));
		assertTrue(texts.contains("Install Sky Farm and get 5 Axes!"));
		assertTrue(texts.contains("INSTALL"));
		// Showing the popup has already stored the source game id in the default shared
		// preferences under XpromoUtil's key.
		assertEquals("53", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString(XpromoUtil.getXpromoSourceGameIdKey(), null));

		// await ignores requests before this index, so the impression found below comes from this
		// tap and not from earlier traffic.
		int mark = StandInRequests.mark();
		game.tap(popUp.findActor(WidgetId.XPROMO_INSTALL_BUTTON.getName()));
		// A detached popup means the tap closed it.
		assertNull(popUp.getParent());
		assertNotNull(StandInRequests.await(mark, "trigger_xpromo_impression", "deal_id=deal-3", "user_response=ok"));
		// The resources value is URL-encoded, so "axe%3A5" is the request form of "axe:5"; await
		// allows each request five seconds.
		assertNotNull(StandInRequests.await(mark, "actions/xpromo_source_update", "target_game_id=21", "resources=axe%3A5"));
		// For a game that is not installed, the button opens its store page through an ACTION_VIEW
		// intent.
		Intent install = game.startedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("https://play.example/store/apps/details?id=com.corvane.skyfarm", install.getDataString());
	}

	/**
	 * The "ja" qualifier gives the device a Japanese configuration; AndroidGame.onCreate copies
	 * its language into IntlUtils.LOCALE, so the button text comes out translated.
	 */
	@Test
	@Config(qualifiers = "ja")
	public void japaneseDeviceShowsJapaneseTexts() throws Exception {
		PopUp popUp = startAndShow();
		assertTrue(game.texts(popUp).contains("インストール"));
	}

	@Test
	public void installedGameIsLaunched() throws Exception {
		// A main activity that answers the launcher intent lets getLaunchIntentForPackage find the
		// package, which turns the popup's action into "GO!".
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = PROMOTED;
		packages.installPackage(info);
		ComponentName main = new ComponentName(PROMOTED, PROMOTED + ".Main");
		packages.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(main, launcher);

		PopUp popUp = startAndShow();
		assertTrue(game.texts(popUp).contains("GO!"));
		game.tap(popUp.findActor(WidgetId.XPROMO_INSTALL_BUTTON.getName()));
		// The tap goes through AndroidGame.launchPackage on the UI thread; startedActivity idles
		// the main looper first so that the posted start is seen.
		assertEquals(main, game.startedActivity().getComponent());
	}

	@Test
	public void closeSendsCancelButNoSourceUpdate() throws Exception {
		PopUp popUp = startAndShow();
		int mark = StandInRequests.mark();
		game.tap(popUp.findActor(WidgetId.CLOSE_BUTTON.getName()));
		assertNull(popUp.getParent());
		assertNotNull(StandInRequests.await(mark, "trigger_xpromo_impression", "deal_id=deal-3", "user_response=cancel"));
		// Server calls go out one after another, so a source update from the close would come first.
		new ServerNotifier().execute(new String[] {StandInRequests.server().getBaseUrl() + "/after_close"});
		// Once this marker request is recorded, any source update caused by the close would
		// already be in the list.
		assertNotNull(StandInRequests.await(mark, "after_close"));
		List<String> requests = StandInRequests.server().getRequests();
		// Only requests from the mark onward are searched, so traffic from before the close is
		// ignored.
		assertFalse(requests.subList(mark, requests.size()).toString().contains("xpromo_source_update"));
		assertNull(game.startedActivity());
	}

	@Test
	public void withoutPromotionDataNothingShows() throws Exception {
		// startWith points the promotion backend at a path with no games, so nothing can be
		// offered; waiting three more frames gives the game time to open a popup if it were going
		// to.
		game = GameHarness.startWith();
		long frame = Gdx.graphics.getFrameId();
		game.waitFor(() -> Gdx.graphics.getFrameId() > frame + 3);
		assertTrue(PopupGroup.getInstance().getPopUps().isEmpty());
	}
}
