package com.draviria.animaltown.user;

import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.events.EventManager;
import com.draviria.util.UserPreference;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The player. Its id, resources and levels are kept in the user preferences, so a restart keeps
 * them; a new player starts with the resources' starting quantities.
 */
public class User {
	private static final String USER_ID_KEY = "kiwi_user_id";
	private static final String RESOURCE_KEY_PREFIX = "kiwi_resource_";
	private static final String LEVEL_KEY_PREFIX = "kiwi_level_";

	/** The houses the player has placed on the island. */
	public static int houseCount;

	private static UserPreference userPreferences;
	private static String userId;
	private static boolean loaded;

	public static void setUserPreferences(UserPreference preferences) {
		userPreferences = preferences;
	}

	public static UserPreference getUserPreferences() {
		return userPreferences;
	}

	/** Loads the player from the preferences; a new player gets a new id and the starting resources. */
	public static void load() {
		userId = userPreferences.getString(USER_ID_KEY);
		if (userId == null) {
			userId = UUID.randomUUID().toString();
			userPreferences.put(USER_ID_KEY, userId);
		}
		for (Resource resource : Resource.values()) {
			if (userPreferences.getString(RESOURCE_KEY_PREFIX + resource.name()) == null) {
				userPreferences.put(RESOURCE_KEY_PREFIX + resource.name(), String.valueOf(DbResource.findById(resource.name()).startingQuantity));
			}
		}
		loaded = true;
	}

	public static boolean isLoaded() {
		return loaded;
	}

	public static String getUserId() {
		return userId;
	}

	public static String getPreference(String key) {
		return userPreferences.getString(key);
	}

	public static int getResourceCount(Resource resource) {
		return Integer.parseInt(userPreferences.getString(RESOURCE_KEY_PREFIX + resource.name(), "0"));
	}

	/** Adds each difference to the user's count of that resource. */
	public static void updateResourceCount(Map<Resource, Integer> differences) {
		for (Map.Entry<Resource, Integer> difference : differences.entrySet()) {
			updateResourceCount(difference.getKey(), difference.getValue());
		}
	}

	public static void updateResourceCount(Resource resource, int difference) {
		userPreferences.put(RESOURCE_KEY_PREFIX + resource.name(), String.valueOf(getResourceCount(resource) + difference));
	}

	/** An empty map of resource differences, to fill and hand to updateResourceCount. */
	public static Map<Resource, Integer> getNewResourceDifferenceMap() {
		return new HashMap<Resource, Integer>();
	}

	/** Logs resources granted by a mini game or feature; the counts were already updated. */
	public static void addResourceCountFromMinigame(Map<Resource, Integer> granted, Map<String, String> extraParams) {
		EventManager.logResourceGrant(userId, granted, extraParams);
	}

	/** Each point of courage (happiness) lets the player place one house. */
	public static int getCurrentMaxHouseCount() {
		return getResourceCount(Resource.HAPPINESS);
	}

	public static long getLevel(Resource resource) {
		return Long.parseLong(userPreferences.getString(LEVEL_KEY_PREFIX + resource.name(), "1"));
	}

	public static void logGenericEvent(String event, String itemId, String itemType, String category, String subCategory,
									   String subType, int quantity, Map<String, String> extraParams) {
		EventManager.logGenericEvent(event, userId, itemId, itemType, category, subCategory, subType, quantity, extraParams);
	}
}
