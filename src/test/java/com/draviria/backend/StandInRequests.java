package com.draviria.backend;

import java.io.IOException;

/**
 * Test helper: the game server stand-in and the requests that reach it.
 */
public class StandInRequests {

	public static GameServerStandIn server() throws IOException {
		GameServerStandIn server = GameServerStandIn.start();
		System.setProperty("xpromo.base.url", server.getBaseUrl() + "/g101/");
		System.setProperty("game.server.url", server.getBaseUrl());
		return server;
	}

	/** The first request that contains every fragment, waiting up to five seconds; null if none. */
	public static String await(String... fragments) throws Exception {
		GameServerStandIn server = server();
		for (int i = 0; i < 100; i++) {
			for (String request : server.getRequests()) {
				boolean all = true;
				for (String fragment : fragments) {
					all &= request.contains(fragment);
				}
				if (all) {
					return request;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}
}
