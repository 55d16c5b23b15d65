package com.draviria.volcanoisland;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game in its Android host (Robolectric) with the game server stand-in, lets it run
 * for a while (system property play.seconds, 10 by default) and prints the game's Android log.
 * Not a test: run it with `mvn -B test -Dtest=GameLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		GameHarness game = GameHarness.start();
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("play.seconds", 10);
		game.waitFor(() -> System.currentTimeMillis() > end);
		game.stop();
	}
}
