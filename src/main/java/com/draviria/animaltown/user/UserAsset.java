package com.draviria.animaltown.user;

/**
 * An asset that the player has on the island, at its tile.
 */
public class UserAsset {
	public int x;
	public int y;
}
