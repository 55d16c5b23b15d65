package com.draviria.animaltown.ui.popups;

import com.draviria.core.ui.popup.PopupGroup;

/**
 * Collects the popups that the game wants to show; they are shown one after another.
 */
public class PopupAgg {

	public static void addToPopupAgg(PopupControlImpl<?> control) {
		PopupGroup.getInstance().schedulePopup(control);
	}
}
