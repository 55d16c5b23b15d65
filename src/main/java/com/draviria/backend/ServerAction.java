package com.draviria.backend;

/**
 * The actions that the game reports to the game server.
 */
public enum ServerAction {
	MINIGAME_SLOTS_SPIN, PURCHASE_PLAN_FAILURE, USER_PREFERENCES, XPROMO_SOURCE_UPDATE;

	/** The action's path on the server. */
	public String getPath() {
		return "actions/" + name().toLowerCase();
	}
}
