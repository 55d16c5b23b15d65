package com.draviria.core.assets.utils;

import java.util.Locale;

public class StringUtils {

	/** Upper case by the rules of no particular language, so ids keep their letters. */
	public static String toUpperCase(String text) {
		return text.toUpperCase(Locale.ENGLISH);
	}
}
