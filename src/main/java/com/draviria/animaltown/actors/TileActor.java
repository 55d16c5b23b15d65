package com.draviria.animaltown.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A tile of the island's map, placed on the game stage at its tile position.
 */
public class TileActor extends Actor {
	public static final int TILE_SIZE = 64;

	public static TileActor getTileActorAt(int x, int y) {
		TileActor tile = new TileActor();
		tile.setBounds(x * TILE_SIZE, y * TILE_SIZE, TILE_SIZE, TILE_SIZE);
		return tile;
	}
}
