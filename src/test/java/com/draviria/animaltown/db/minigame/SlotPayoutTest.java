/*
 * Tests how a slot payout is shown and granted. A popup definition row is inserted into the game
 * database before the game starts. A resource payout opens the both-style popup and adds its gold
 * only when the close button is tapped. An asset payout opens the image popup, which names the
 * asset.
 */
package com.draviria.animaltown.db.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.volcanoisland.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlotPayoutTest {
	private GameHarness game;

	@Before
	public void startGame() throws Exception {
		// The row must exist before startWith so the running game can read it. Its title has two
		// parts split by a semicolon, and the test expects the second part on screen.
		PopupDefinition definition = new PopupDefinition();
		definition.id = 100;
		definition.name = WidgetId.GENERIC_POPUP_BOTH.name();
		definition.title = "YOU WON!;Here is your prize";
		definition.description = "";
		definition.announcerImage = "Collect;";
		GenericDbHelper.getHelper(RuntimeEnvironment.getApplication(), GenericDbHelper.DbType.GAME_DB)
				.getDao(PopupDefinition.class).create(definition);
		game = GameHarness.startWith();
	}

	@After
	public void stopGame() {
		game.stop();
	}

	/**
	 * Builds a payout with only the reward name and quantity set; every other field keeps its
	 * default.
	 */
	private static SlotPayout payout(String reward, int quantity) {
		SlotPayout payout = new SlotPayout();
		payout.reward = reward;
		payout.quantity = quantity;
		return payout;
	}

	@Test
	public void resourcePayoutShowsRewardGrantedOnClose() throws Exception {
		int gold = User.getResourceCount(Resource.GOLD);
		// The popup is built on the game thread, and the lambda returns null only to fit the
		// value-returning form of onGameThread.
		game.onGameThread(() -> {
			SlotPayout.showReward("mg_slots", payout("gold", 4), WidgetId.GENERIC_POPUP_BOTH, WidgetId.GENERIC_POPUP_IMAGE, "slots", null, "2");
			return null;
		});
		PopUp popUp = game.popUp(WidgetId.GENERIC_POPUP_BOTH);
		assertTrue(game.texts(popUp).contains("Here is your prize"));
		assertTrue(game.texts(popUp).contains("4"));
		// Showing the reward grants nothing yet: gold stays unchanged until close, then rises by
		// exactly the payout quantity of 4.
		assertEquals(gold, User.getResourceCount(Resource.GOLD));
		game.tap(popUp.findActor(WidgetId.CLOSE_BUTTON.getName()));
		assertEquals(gold + 4, User.getResourceCount(Resource.GOLD));
	}

	@Test
	public void assetPayoutShowsTheAsset() throws Exception {
		game.onGameThread(() -> {
			// An asset id such as ISO, rather than a resource name, sends the payout to the image
			// popup, whose text must include the asset's display name.
			SlotPayout.showReward("mg_slots", payout("ISO", 1), WidgetId.GENERIC_POPUP_BOTH, WidgetId.GENERIC_POPUP_IMAGE, "slots", null, "2");
			return null;
		});
		PopUp popUp = game.popUp(WidgetId.GENERIC_POPUP_IMAGE);
		assertTrue(game.texts(popUp).contains("Palm Tree"));
	}
}
