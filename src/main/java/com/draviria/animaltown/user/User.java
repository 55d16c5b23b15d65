package com.draviria.animaltown.user;

import com.draviria.util.UserPreference;

/**
 * The player. Its data is kept in the user preferences.
 */
public class User {
	private static UserPreference userPreferences;

	public static void setUserPreferences(UserPreference preferences) {
		userPreferences = preferences;
	}

	public static UserPreference getUserPreferences() {
		return userPreferences;
	}
}
