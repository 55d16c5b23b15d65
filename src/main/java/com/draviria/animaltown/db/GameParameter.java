package com.draviria.animaltown.db;

/**
 * Parameters that tune the game.
 */
public class GameParameter {
	/** Shows the Christmas look of the seasonal popups. */
	public static boolean useChristmasUI = false;
}
