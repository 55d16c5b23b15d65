package com.draviria.animaltown;

/**
 * Build-time settings of the game.
 */
public class Config {
	public static final String GAME_ID = "53";
	public static final String GAME_NAME = "Shipwrecked: Volcano Island";
}
