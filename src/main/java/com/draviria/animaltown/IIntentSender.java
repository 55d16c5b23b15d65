package com.draviria.animaltown;

/**
 * Hands requests to other apps of the device.
 */
public interface IIntentSender {
	/** Opens the link in the app that views it. */
	void launchUri(String uri);

	/** Starts the installed app of that package. */
	void launchPackage(String packageName);
}
