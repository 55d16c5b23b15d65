/*
 * Ties each supported language to its locale code and offers lookup from code to language.
 */
package com.draviria.intl;

import java.util.HashMap;
import java.util.Map;

/**
 * The languages that the game's fonts support.
 */
public class IntlFontGenerator {

	public enum IntlLanguages {
		ENGLISH("en"), JAPANESE("ja");

		private static final Map<String, IntlLanguages> intlMap = new HashMap<String, IntlLanguages>();

		static {
			// Runs once, after all constants exist; e.g. "ja" maps to JAPANESE, while an unlisted
			// code gets null from the map.
			for (IntlLanguages language : values()) {
				intlMap.put(language.localeCode, language);
			}
		}

		private final String localeCode;

		IntlLanguages(String localeCode) {
			this.localeCode = localeCode;
		}

		/** The languages by locale code. */
		public static Map<String, IntlLanguages> getIntlMap() {
			return intlMap;
		}

		public String getLocaleCode() {
			return localeCode;
		}
	}
}
