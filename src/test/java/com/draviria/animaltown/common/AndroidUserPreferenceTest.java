/*
 * Tests the Android-backed user preference store under Robolectric, building a fresh instance for
 * each check through newPreference. It covers handing the instance to User, string and boolean
 * storage with defaults, removing and clearing keys, device details with spaces turned into
 * underscores, and the referrer fallback.
 */
package com.draviria.animaltown.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import com.draviria.animaltown.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AndroidUserPreferenceTest {

	/**
	 * Each call is expected to yield a new instance bound to the Robolectric application, which
	 * User then hands back, as the first test checks.
	 */
	private AndroidUserPreference newPreference() {
		return AndroidUserPreference.getInstance(true, RuntimeEnvironment.getApplication());
	}

	@Test
	public void newInstanceIsHandedToUser() {
		AndroidUserPreference first = newPreference();
		assertSame(first, User.getUserPreferences());
		// Creating a second instance replaces the one User returns, so User follows the latest
		// creation.
		AndroidUserPreference second = newPreference();
		assertSame(second, User.getUserPreferences());
	}

	@Test
	public void storesStringsAndBooleans() {
		AndroidUserPreference prefs = newPreference();
		assertEquals("fallback", prefs.getString("name", "fallback"));
		assertNull(prefs.getString("name"));
		assertFalse(prefs.getBoolean("flag"));
		assertTrue(prefs.getBoolean("flag", true));

		prefs.put("name", "kiwi");
		prefs.put("flag", true);
		assertEquals("kiwi", prefs.getString("name"));
		assertTrue(prefs.getBoolean("flag"));

		// Removing one key leaves the others intact, while clear drops every key, so the flag
		// reads false again afterwards.
		prefs.remove("name");
		assertNull(prefs.getString("name"));
		assertTrue(prefs.getBoolean("flag"));
		prefs.clear();
		assertFalse(prefs.getBoolean("flag"));
	}

	@Test
	public void deviceDetailsReplaceSpaces() {
		// The shadow build values are set before the instance is created so the new instance sees
		// them.
		ShadowBuild.setManufacturer("Big Maker");
		ShadowBuild.setModel("Model X 2");
		AndroidUserPreference prefs = newPreference();
		assertEquals("Big_Maker", prefs.getDeviceManufacturer());
		assertEquals("Model_X_2", prefs.getDeviceModel());
		assertEquals("com.draviria.volcanoisland", prefs.getPackageName());
		assertFalse(prefs.getConnectionDetails().contains(" "));
	}

	@Test
	public void referrerFallsBackToOrganic() {
		AndroidUserPreference prefs = newPreference();
		// An unset referrer reads as organic, and a stored one comes back with spaces turned into
		// underscores: ad campaign becomes ad_campaign.
		assertEquals("organic", prefs.getReferrerDetails("referrer_key"));
		prefs.put("referrer_key", "ad campaign");
		assertEquals("ad_campaign", prefs.getReferrerDetails("referrer_key"));
	}
}
