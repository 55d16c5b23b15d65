/*
 * Tests the popup shown when happiness limits house building. With houseCount and happiness both
 * at 4, the popup must report 4/4 houses. Its shop button closes it and opens the market on the
 * decorations category.
 */
package com.draviria.animaltown.ui.popups;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.volcanoisland.GameHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotEnoughHappinessPopupTest {

	@Test
	public void showsHousesAndOpensTheDecorationsMarket() throws Exception {
		GameHarness game = GameHarness.startWith();
		try {
			// houseCount is set directly and happiness is moved to 4 by adding the difference,
			// matching the 4/4 the text must show.
			User.houseCount = 4;
			User.updateResourceCount(Resource.HAPPINESS, 4 - User.getResourceCount(Resource.HAPPINESS));
			NotEnoughHappinessPopup popUp = game.onGameThread(() -> {
				NotEnoughHappinessPopup shown = new NotEnoughHappinessPopup();
				PopupGroup.getInstance().addPopUp(shown);
				return shown;
			});
			assertTrue(game.texts(popUp).contains("4/4 HOUSES PLACED\nYou need more Courage to build more houses"));

			game.tap(popUp.findActor(WidgetId.GO_TO_SHOP_BUTTON.getName()));
			assertNull(popUp.getParent());
			// The opened market must be the very instance held by uiStage, not a new popup.
			assertSame(KiwiGame.uiStage.market, PopupGroup.getInstance().findPopUp(WidgetId.MARKET_POPUP));
			assertTrue(game.texts(KiwiGame.uiStage.market).contains("market_category_button_decorations"));
		} finally {
			game.stop();
		}
	}
}
