/*
 * Starts AndroidGame under Robolectric through GameHarness and checks what the start sets up: the
 * loaded user, the database file, the skin, and the UI stage that holds the popup group. It also
 * checks that a restart keeps the user's data, and that the install receiver reports a promoted
 * game's install and is unregistered on destroy.
 */
package com.draviria.volcanoisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.user.User;
import com.draviria.backend.StandInRequests;
import com.draviria.core.ui.popup.PopupGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidGameTest {

	@Test
	public void gameStartsInItsAndroidHost() throws Exception {
		GameHarness game = GameHarness.start();
		try {
			assertTrue(AndroidGame.isUserDataInitialized());
			assertNotNull(User.getUserPreferences().getString("kiwi_user_id"));
			assertTrue(game.activity().getDatabasePath("game.db").exists());
			assertNotNull(KiwiGame.getSkin());
			assertSame(KiwiGame.uiStage, PopupGroup.getInstance().getStage());
			// Waiting for five more frames shows that the game keeps rendering after it starts.
			long frame = Gdx.graphics.getFrameId();
			game.waitFor(() -> Gdx.graphics.getFrameId() > frame + 5);
		} finally {
			game.stop();
		}
	}

	@Test
	public void restartKeepsTheUserAndTheirResources() throws Exception {
		// With no feature names, startWith deletes every feature row, so no feature popups show at
		// start.
		GameHarness first = GameHarness.startWith();
		String userId = User.getUserId();
		// The user starts with 5000 silver; after subtracting 1234, the second start must read
		// 3766 from stored data.
		assertEquals(5000, User.getResourceCount(Resource.SILVER));
		User.updateResourceCount(Resource.SILVER, -1234);
		first.stop();

		GameHarness second = GameHarness.startWith();
		try {
			assertEquals(userId, User.getUserId());
			assertEquals(5000 - 1234, User.getResourceCount(Resource.SILVER));
		} finally {
			second.stop();
		}
	}

	@Test
	public void installOfPromotedGameIsReportedWhileTheGameRuns() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The account and the Android id are set before the start, so that the mail and device
		// lookups return them; the account name reaches the server URL-encoded.
		shadowOf(AccountManager.get(app)).addAccount(new Account("kiwi@example.com", "com.google"));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev9");
		GameHarness game = GameHarness.startWithCrossPromotion();
		// Only the second package is expected in any request; the first must produce none.
		Intent disabledDeal = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.corvane.pirateharbor"));
		Intent promoted = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.corvane.skyfarm"));
		try {
			int mark = StandInRequests.mark();
			app.sendBroadcast(disabledDeal);
			app.sendBroadcast(promoted);
			// Idling the main looper delivers both broadcasts to AndroidGame's install receiver,
			// which passes them to XpromoUtil.
			ShadowLooper.idleMainLooper();
			assertNotNull(StandInRequests.await(mark, "give_incentive_to_source", "target_package_name=com.corvane.skyfarm",
					"deal_id=deal-3", "email=kiwi%40example.com"));
			for (String request : StandInRequests.server().getRequests()) {
				assertFalse(request.contains("pirateharbor"));
			}
		} finally {
			game.stop();
		}
		// After stop, onDestroy has unregistered the receiver, so nothing is left to receive the
		// install intent.
		assertTrue(shadowOf(app).getReceiversForIntent(promoted).isEmpty());
	}
}
