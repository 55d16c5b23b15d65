/*
 * STAND-IN for libGDX's Android backend configuration (the real backend cannot start in this host:
 * its GL surface needs EGL natives). Only what the game sets is here.
 */
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useAccelerometer = true;
	public boolean useCompass = true;
}
