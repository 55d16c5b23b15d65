package com.draviria.animaltown.ui.common;

import com.draviria.core.ui.basic.IWidgetId;

/**
 * Ids of the game's popups and of the widgets that can be clicked in them.
 */
public enum WidgetId implements IWidgetId {
	CLOSE_BUTTON, XPROMO_THANKS_POPUP, XPROMO_OKAY_BUTTON;

	@Override
	public String getName() {
		return name().toLowerCase();
	}
}
