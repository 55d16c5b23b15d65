package com.draviria.animaltown;

/**
 * Build-time settings of the game.
 */
public class Config {
	public static final String GAME_ID = "53";
	public static final String GAME_NAME = "Shipwrecked: Volcano Island";
	/** How long a slot reel spins before it stops by itself. */
	public static long spinDurationInMillis = 3000;
}
