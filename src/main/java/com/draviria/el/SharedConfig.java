package com.draviria.el;

/**
 * Services shared by the game's screens.
 */
public class SharedConfig {
	public static SoundManager soundManager = new SoundManager();
}
