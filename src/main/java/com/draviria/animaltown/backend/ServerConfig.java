package com.draviria.animaltown.backend;

/**
 * Where the game server is.
 */
public class ServerConfig {
	private static final String PRODUCTION_SERVER_URL = "https://live.volcano-server.example";
	/** The setting "game.server.url" points the game at another server, e.g. one on this machine. */
	public static final String SERVER_BASE_URL = System.getProperty("game.server.url", PRODUCTION_SERVER_URL);

	public static boolean isProduction() {
		return SERVER_BASE_URL.equals(PRODUCTION_SERVER_URL);
	}

	/** Any server other than production is a test (QA) server. */
	public static boolean isQA() {
		return !isProduction();
	}
}
