package com.draviria.core.assets;

/**
 * Screen scale of the UI. Layout sizes are given for the base resolution and scaled here.
 */
public class AssetConfig {
	public static boolean isHighResolution = false;
	public static float scaleFactor = 1f;

	public static float scale(float value) {
		return value * scaleFactor;
	}
}
