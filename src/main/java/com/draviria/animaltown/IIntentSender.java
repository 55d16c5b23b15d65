package com.draviria.animaltown;

/**
 * Hands requests to other apps of the device.
 */
public interface IIntentSender {
	/** Opens the link in the app that views it. */
	void launchUri(String uri);
}
