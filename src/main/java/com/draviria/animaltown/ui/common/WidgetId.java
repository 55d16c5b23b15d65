package com.draviria.animaltown.ui.common;

import com.draviria.core.ui.basic.IWidgetId;

/**
 * Ids of the game's popups and of the widgets that can be clicked in them.
 */
public enum WidgetId implements IWidgetId {
	CLOSE_BUTTON, XPROMO_THANKS_POPUP, XPROMO_OKAY_BUTTON, BUY_NOW,
	GENERIC_POPUP_IMAGE, GENERIC_POPUP_IMAGE2, GENERIC_POPUP_TEXT, GENERIC_POPUP_BOTH, GENERIC_POPUP_BOTH2;

	@Override
	public String getName() {
		return name().toLowerCase();
	}
}
