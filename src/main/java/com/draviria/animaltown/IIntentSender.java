package com.draviria.animaltown;

/**
 * Hands requests to other apps of the device.
 */
public interface IIntentSender {
}
