package com.draviria.animaltown.user;

import com.draviria.util.UserPreference;

import java.util.UUID;

/**
 * The player. Its data is kept in the user preferences.
 */
public class User {
	private static final String USER_ID_KEY = "kiwi_user_id";

	private static UserPreference userPreferences;
	private static String userId;
	private static boolean loaded;

	public static void setUserPreferences(UserPreference preferences) {
		userPreferences = preferences;
	}

	public static UserPreference getUserPreferences() {
		return userPreferences;
	}

	/** Loads the player from the preferences; a new player gets a new id. */
	public static void load() {
		userId = userPreferences.getString(USER_ID_KEY);
		if (userId == null) {
			userId = UUID.randomUUID().toString();
			userPreferences.put(USER_ID_KEY, userId);
		}
		loaded = true;
	}

	public static boolean isLoaded() {
		return loaded;
	}

	public static String getUserId() {
		return userId;
	}
}
