package com.draviria.core.utility;

import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.KiwiGame;

/**
 * Access to the running game.
 */
public class Utility {

	public static KiwiGame getMainGame() {
		return (KiwiGame) Gdx.app.getApplicationListener();
	}
}
