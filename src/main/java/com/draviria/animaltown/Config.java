package com.draviria.animaltown;

/**
 * Build-time settings of the game.
 */
public class Config {
	public static final String GAME_ID = "53";
	public static final String GAME_NAME = "Shipwrecked: Volcano Island";
	/** How long a slot reel spins before it stops by itself. */
	public static long spinDurationInMillis = 3000;
	/** Purchases go through the app store, and are granted when it answers paid. */
	public static final boolean MARKET_PURCHASE_ENABLED = true;
	/** Builds for the Amazon store sell through its client. */
	public static final boolean isAmazon = false;
}
