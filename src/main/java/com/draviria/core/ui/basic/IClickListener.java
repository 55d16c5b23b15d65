package com.draviria.core.ui.basic;

/**
 * Receives the clicks on the widgets of a container.
 */
public interface IClickListener {
	void click(IWidgetId widgetId);
}
