package com.draviria.animaltown.util;

/**
 * Small helpers of the game.
 */
public class Utility {

	/** Lower case by the rules of no particular language, so ids keep their letters. */
	public static String toLowerCase(String text) {
		return text.toLowerCase(java.util.Locale.ENGLISH);
	}

	/** Markers that stand for a value in a message. */
	public static class PlaceholderMessage {
		public static final String PLACEHOLDER_TEXT = "#";
	}
}
