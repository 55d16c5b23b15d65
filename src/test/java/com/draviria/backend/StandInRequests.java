package com.draviria.backend;

import java.io.IOException;
import java.util.List;

/**
 * Test helper: the game server stand-in and the requests that reach it.
 */
public class StandInRequests {

	public static GameServerStandIn server() throws IOException {
		GameServerStandIn server = GameServerStandIn.start();
		if (System.getProperty("xpromo.base.url") == null) {
			System.setProperty("xpromo.base.url", server.getBaseUrl() + "/g101/");
		}
		System.setProperty("game.server.url", server.getBaseUrl());
		return server;
	}

	/** How many requests have reached the stand-in so far; await(mark, ...) looks only past it. */
	public static int mark() throws IOException {
		return server().getRequests().size();
	}

	/** The first request that contains every fragment, waiting up to five seconds; null if none. */
	public static String await(String... fragments) throws Exception {
		return await(0, fragments);
	}

	public static String await(int mark, String... fragments) throws Exception {
		GameServerStandIn server = server();
		for (int i = 0; i < 100; i++) {
			List<String> requests = server.getRequests();
			for (String request : requests.subList(Math.min(mark, requests.size()), requests.size())) {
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
