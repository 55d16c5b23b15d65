package com.draviria.animaltown.backend;

/**
 * Where the game server is.
 */
public class ServerConfig {
	/** The setting "game.server.url" points the game at another server, e.g. one on this machine. */
	public static final String SERVER_BASE_URL = System.getProperty("game.server.url", "http://live.volcano-server.example");
}
