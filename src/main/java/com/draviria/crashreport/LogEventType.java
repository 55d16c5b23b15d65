package com.draviria.crashreport;

/**
 * Kinds of reported problems.
 */
public enum LogEventType {
	IN_APP_PURCHASE
}
