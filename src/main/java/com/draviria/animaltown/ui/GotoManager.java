package com.draviria.animaltown.ui;

import com.draviria.animaltown.KiwiGame;

/**
 * Takes the player to a link outside the game.
 */
public class GotoManager {
	private static final GotoManager instance = new GotoManager();

	public static GotoManager getInstance() {
		return instance;
	}

	public void open(String url) {
		KiwiGame.intentSender.launchUri(url);
	}
}
