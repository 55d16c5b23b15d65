/*
 * Tests the thanks popup for a promoted game's install: each test builds one on the game thread
 * from a hand-filled CrossPromoGame and adds it to PopupGroup. It then reads the label texts in
 * drawing order and taps a button to check that the popup leaves the group. A fresh game is
 * started before each test and stopped after it.
 */
package com.draviria.animaltown.ui.xpromo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.util.CrossPromoGame;
import com.draviria.volcanoisland.GameHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XpromoThanksPopUpTest {
	private GameHarness game;

	@Before
	public void startGame() throws Exception {
		game = GameHarness.startWith();
	}

	@After
	public void stopGame() {
		game.stop();
	}

	/**
	 * Only the encoded rewards change between tests; the other fields are fixed so that the
	 * assertions can match the texts built from them.
	 */
	private static CrossPromoGame promotedGame(String encodedRewards) {
		CrossPromoGame promoted = new CrossPromoGame();
		promoted.thanksTitle = "THANKS!";
		promoted.thanksText = "5 Axes";
		promoted.gameName = "Sky Farm";
		promoted.action = "INSTALL";
		promoted.announcerImage = "announcer.png";
		promoted.resourceImage = "resource.png";
		promoted.encodedRewards = encodedRewards;
		return promoted;
	}


	@Test
	public void rewardedThanksShowsRewardAndOkayCloses() throws Exception {
		// The popup is built and added on the game thread, and onGameThread hands the instance
		// back to the test.
		XpromoThanksPopUp popUp = game.onGameThread(() -> {
			XpromoThanksPopUp shown = new XpromoThanksPopUp(promotedGame("axe:5"), 5);
			PopupGroup.getInstance().addPopUp(shown);
			return shown;
		});
		assertSame(popUp, PopupGroup.getInstance().findPopUp(WidgetId.XPROMO_THANKS_POPUP));
		List<String> texts = game.texts(popUp);
		// texts lists each parent before its children, so the title label comes first.
		assertEquals("THANKS!", texts.get(0));
		assertTrue(texts.contains("You've received"));
		assertTrue(texts.contains("5 Axes"));
		// With the action "INSTALL" the line reads "for installing", then a line break and the
		// game name.
		assertTrue(texts.contains("for installing\nSky Farm"));

		game.tap(popUp.findActor(WidgetId.XPROMO_OKAY_BUTTON.getName()));
		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.XPROMO_THANKS_POPUP));
	}

	@Test
	public void thanksWithoutRewardSaysThankYou() throws Exception {
		// A blank reward string with a count of 0 gives the plain "Thank You" without the reward
		// line; with the action "play" the line reads "for playing".
		CrossPromoGame promoted = promotedGame(" ");
		promoted.action = "play";
		XpromoThanksPopUp popUp = game.onGameThread(() -> {
			XpromoThanksPopUp shown = new XpromoThanksPopUp(promoted, 0);
			PopupGroup.getInstance().addPopUp(shown);
			return shown;
		});
		List<String> texts = game.texts(popUp);
		assertTrue(texts.contains("Thank You"));
		assertFalse(texts.contains("5 Axes"));
		assertTrue(texts.contains("for playing\nSky Farm"));
		// The okay button is still there without a reward; the close button is tapped here to
		// check that it also closes the popup.
		assertNotNull(popUp.findActor(WidgetId.XPROMO_OKAY_BUTTON.getName()));

		game.tap(popUp.findActor(WidgetId.CLOSE_BUTTON.getName()));
		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.XPROMO_THANKS_POPUP));
	}
}
