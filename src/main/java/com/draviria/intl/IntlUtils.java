package com.draviria.intl;

/**
 * The player's language settings.
 */
public class IntlUtils {
	/** The current locale code, e.g. "en". */
	public static String LOCALE = "en";
}
