package com.draviria.animaltown.ui.common;

import com.draviria.core.ui.basic.IWidgetId;

/**
 * Ids of the game's popups and of the widgets that can be clicked in them.
 */
public enum WidgetId implements IWidgetId {
	CLOSE_BUTTON, XPROMO_THANKS_POPUP, XPROMO_OKAY_BUTTON, BUY_NOW,
	GENERIC_POPUP_IMAGE, GENERIC_POPUP_IMAGE2, GENERIC_POPUP_TEXT, GENERIC_POPUP_BOTH, GENERIC_POPUP_BOTH2,
	MINI_GAME_SLOTS_POPUP, STOP_SPIN_BUTTON, SPIN_NOW_BUTTON, WAGER_LABEL, SUB_BUTTON,
	NOT_ENOUGH_HAPPINESS_POPUP, GO_TO_SHOP_BUTTON, MARKET_CATEGORY_BUTTON, MARKET_POPUP, JAM_POPUP, PLANT_BUTTON, LOST_CARGO_REWARD_POPUP,
	MULTI_BUNDLE_SALE_POPUP, BUNDLE_SALE_POPUP, BUY_NOW2, MULTI_BUNLDE_RESOURCE_REWARD, MULTI_BUNLDE_ASSET_REWARD, MULTI_BUNDLE_SALE_HUD_ICON,
	XPROMO_NEW_GAME_POPUP, XPROMO_INSTALL_BUTTON;

	private String suffix;

	/** Names one of several widgets of this kind, e.g. a market category; the name ends with it. */
	public WidgetId setSuffix(String suffix) {
		this.suffix = suffix;
		return this;
	}

	@Override
	public String getName() {
		return suffix == null ? name().toLowerCase() : name().toLowerCase() + "_" + suffix;
	}
}
