/*
 * Checks AccessOtherGame under Robolectric against the test's own application: state written after
 * initialize names the file is read back through the app's package name. The installed-package
 * check must answer true for the game's package and false for an unknown one.
 */
package com.draviria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessOtherGameTest {

	@Test
	public void writtenStateIsReadBackThroughThePackage() {
		Context context = RuntimeEnvironment.getApplication();
		AccessOtherGame.initialize("game_state.json");
		assertTrue(AccessOtherGame.writeGameStateJsonData(context, "{\"level\":7}"));
		assertEquals("{\"level\":7}", AccessOtherGame.getGameStateJsonData(context, context.getPackageName()));
	}

	@Test
	public void onlyInstalledPackagesAreFound() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(AccessOtherGame.isPackageInstalled(context, "com.draviria.volcanoisland"));
		assertFalse(AccessOtherGame.isPackageInstalled(context, "com.example.notinstalled"));
	}
}
