package com.draviria.animaltown.db.quests;

/**
 * Kinds of actions that quest tasks count.
 */
public enum ActivityTaskType {
	GAME_EVENT
}
