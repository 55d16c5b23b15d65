/*
 * Tests the generic feature popups inside a running game. The first test starts five features in
 * order and walks through the popups they queue. It checks that each popup replaces the one
 * before, what text it shows, and that only some carry a link button. The other two tests build a
 * text popup and a both-style popup by hand on the game thread. They check that the buy button
 * grants the reward once, and that the both popup also opens its link.
 */
package com.draviria.animaltown.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.Reward;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.volcanoisland.GameHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenericPopupsTest {
	/**
	 * Assigned inside each test because tests start the game with different features; stopGame
	 * relies on every test setting it.
	 */
	private GameHarness game;

	@After
	public void stopGame() {
		game.stop();
	}

	@Test
	public void featurePopupsShowOneAfterAnotherWithTheirDefinitions() throws Exception {
		// Feature names are passed in the order their popups are expected to appear.
		game = GameHarness.startWith("generic_popup_image", "generic_popup_image2", "generic_popup_text", "generic_popup_both", "generic_popup_both2");

		PopUp image = game.popUp(WidgetId.GENERIC_POPUP_IMAGE);
		assertEquals("ISLAND NEWS", game.texts(image).get(0));
		// On the first image popup the buy button opens a link as a view intent rather than buying
		// anything.
		game.tap(image.findActor(WidgetId.BUY_NOW.getName()));
		Intent link = game.startedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://community.corvane.example/news", link.getDataString());

		// Once the next popup is up, the first must have no parent, so each popup is removed
		// before the next one shows.
		PopUp image2 = game.popUp(WidgetId.GENERIC_POPUP_IMAGE2);
		assertNull(image.getParent());
		assertEquals("FESTIVAL", game.texts(image2).get(0));
		// The second image popup has no buy button, so closing is its only action.
		assertNull(image2.findActor(WidgetId.BUY_NOW.getName()));
		game.tap(image2.findActor(WidgetId.CLOSE_BUTTON.getName()));

		PopUp text = game.popUp(WidgetId.GENERIC_POPUP_TEXT);
		// This queued text popup has no reward filled in, and the check pins the exact text it
		// then shows.
		assertTrue(game.texts(text).contains("Here are 0 @ for you!"));
		game.tap(text.findActor(WidgetId.CLOSE_BUTTON.getName()));

		PopUp both = game.popUp(WidgetId.GENERIC_POPUP_BOTH);
		assertEquals("HARVEST BONUS", game.texts(both).get(0));
		assertTrue(game.texts(both).contains("Enjoy these goodies"));
		int silver = User.getResourceCount(Resource.SILVER);
		game.tap(both.findActor(WidgetId.CLOSE_BUTTON.getName()));
		// Closing the both popup grants no silver.
		assertEquals(silver, User.getResourceCount(Resource.SILVER));

		PopUp both2 = game.popUp(WidgetId.GENERIC_POPUP_BOTH2);
		assertEquals("BUILDER PACK", game.texts(both2).get(0));
		game.tap(both2.findActor(WidgetId.CLOSE_BUTTON.getName()));
		// After the last close the popup group must empty, so no further feature popup is queued.
		game.waitFor(() -> PopupGroup.getInstance().getPopUps().isEmpty());
	}

	@Test
	public void textPopupGrantsItsRewardOnce() throws Exception {
		game = GameHarness.startWith();
		int cheer = User.getResourceCount(Resource.CHEER);
		// Quantity and resource are set before initData is called with the daily_gift definition,
		// and the text is expected to show 15 Cheer.
		GenericPopupText gift = game.onGameThread(() -> {
			GenericPopupText popUp = new GenericPopupText();
			popUp.quantity = 15;
			popUp.resource = Resource.CHEER;
			popUp.initData(PopupDefinition.queryByName("daily_gift"));
			PopupGroup.getInstance().addPopUp(popUp);
			return popUp;
		});
		assertTrue(game.texts(gift).contains("Here are 15 Cheer for you!"));
		// The buy button grants the 15 cheer, closes the popup and starts no activity.
		game.tap(gift.findActor(WidgetId.BUY_NOW.getName()));
		assertNull(gift.getParent());
		assertEquals(cheer + 15, User.getResourceCount(Resource.CHEER));
		assertNull(game.startedActivity());
	}

	@Test
	public void bothPopupGrantsItsRewardAndOpensItsLink() throws Exception {
		game = GameHarness.startWith();
		int gold = User.getResourceCount(Resource.GOLD);
		GenericPopupBoth bonus = game.onGameThread(() -> {
			GenericPopupBoth popUp = new GenericPopupBoth();
			// The reward names gold by its lower-case id with quantity 7; the count must be shown,
			// and exactly 7 gold granted on buy.
			popUp.reward = new Reward();
			popUp.reward.itemId = "gold";
			popUp.reward.quantity = 7;
			popUp.initData(PopupDefinition.queryByName("harvest_bonus"));
			PopupGroup.getInstance().addPopUp(popUp);
			return popUp;
		});
		assertTrue(game.texts(bonus).contains("7"));
		game.tap(bonus.findActor(WidgetId.BUY_NOW.getName()));
		assertEquals(gold + 7, User.getResourceCount(Resource.GOLD));
		// One tap grants the gold, opens the harvest link and closes the popup.
		assertEquals("https://community.corvane.example/harvest", game.startedActivity().getDataString());
		assertNull(bonus.getParent());
	}
}
