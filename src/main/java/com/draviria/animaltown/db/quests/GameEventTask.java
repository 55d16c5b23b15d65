package com.draviria.animaltown.db.quests;

/**
 * A quest task that counts game events.
 */
public class GameEventTask {
	/** The target kind of a game event action. */
	public static final String TARGET = "target";
}
