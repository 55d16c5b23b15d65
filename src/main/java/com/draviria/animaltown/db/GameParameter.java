package com.draviria.animaltown.db;

/**
 * Parameters that tune the game.
 */
public class GameParameter {
	/** Shows the Christmas look of the seasonal popups. */
	public static boolean useChristmasUI = false;
	/** Seconds cut from a multi-bundle sale's end for a player who has not bought in it. */
	public static long multiBundleDelta = 3600;
	/** Purchases of a multi-bundle sale after which its child feature takes over. */
	public static int multiBundleCount = 2;
	/** Cross-promotion offers only the maker's own games. */
	public static boolean showOnlyKiwiGames = false;
}
