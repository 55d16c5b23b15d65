package com.draviria.core.ui.popup;

/**
 * A popup waiting in the popup group's queue; it is shown when no popup is open.
 */
public interface ScheduledPopup {
	void showPopup();
}
