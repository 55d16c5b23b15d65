/*
 * Tells the player that a resource is short. It shows the resource's name in the title, an
 * owned/needed count, a question, and a button leading to the market. show logs an event with the
 * source and then adds the popup to the popup group. The market button closes this popup, adds the
 * shared market popup and switches it to the resources category.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.events.EventManager;

/**
 * Tells the player that a resource is short and offers the market to buy more.
 */
public class JamPopup extends PopUp {

	/** Where the shortage happened; the suffix tells more, e.g. the wager's resource. */
	public enum JamPopupSource {
		MINIGAME_SLOTS, BUNDLESALE;

		/**
		 * The suffix is kept on the enum constant itself, which is shared, so it stays for later
		 * getName calls until it is set again.
		 */
		private String suffix;

		public JamPopupSource setSuffix(String suffix) {
			this.suffix = suffix;
			return this;
		}

		public String getName() {
			// For example, MINIGAME_SLOTS with suffix "gold" gives "minigame_slots_gold".
			return suffix == null ? name().toLowerCase() : name().toLowerCase() + "_" + suffix;
		}
	}

	private JamPopup(Resource resource, int needed) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.JAM_POPUP);
		// Each "#" in the title text is replaced by the resource's name in upper case.
		initTitleAndCloseButton(UiText.JAM_POPUP_TITLE.getText().replace("#", resource.getName().toUpperCase()), (int) getWidth() - 100,
				(int) getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_32_CUSTOM_BROWN, false);
		// For example, 40 owned with 100 needed reads "40/100"; the count is taken once, when the
		// popup is built.
		add(new Label(User.getResourceCount(resource) + "/" + needed, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE)));
		row();
		add(new Label(UiText.JAM_POPUP_QUESTION.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE)));
		row();
		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.GO_TO_SHOP_BUTTON, UiText.GO_TO_MARKET.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
	}

	/** Shows the popup for a resource of which needed are wanted, above parentPopup when given. */
	public static void show(PopUp parentPopup, Resource resource, int needed, JamPopupSource source, String subSource, String extra) {
		// The event is logged before the popup is built, carrying the source's name with whatever
		// suffix its constant holds at that moment.
		EventManager.logGenericEvent("jam_popup", User.getUserId(), resource.name().toLowerCase(), "resource", source.getName(),
				subSource, extra, needed, null);
		PopupGroup.getInstance().addPopUp(new JamPopup(resource, needed));
	}

	@Override
	public void click(IWidgetId widgetId) {
		// The cast expects every id that reaches here to be a WidgetId.
		switch ((WidgetId) widgetId) {
			case CLOSE_BUTTON:
				stash(false);
				break;
			case GO_TO_SHOP_BUTTON:
				// The jam popup is removed before the market is added, so the market does not open
				// beneath it.
				stash(false);
				PopupGroup.getInstance().addPopUp(KiwiGame.uiStage.market);
				// setSuffix changes the shared MARKET_CATEGORY_BUTTON constant, so its name keeps
				// the "resources" suffix for other users until it is set again.
				KiwiGame.uiStage.market.openShopView(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix("resources"));
				break;
			default:
				break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
