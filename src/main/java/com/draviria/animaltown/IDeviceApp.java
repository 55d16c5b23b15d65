package com.draviria.animaltown;

/**
 * The device side of the game: what the platform that runs it provides.
 */
public interface IDeviceApp {
	/** The platform's context (on Android, the Activity). */
	Object getContextObject();
}
