package com.draviria.animaltown.util;

/**
 * Small helpers of the game.
 */
public class Utility {

	/** Markers that stand for a value in a message. */
	public static class PlaceholderMessage {
		public static final String PLACEHOLDER_TEXT = "#";
	}
}
