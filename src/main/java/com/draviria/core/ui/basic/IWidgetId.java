package com.draviria.core.ui.basic;

/**
 * Names a widget that can be clicked.
 */
public interface IWidgetId {
	String getName();
}
