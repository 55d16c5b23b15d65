/*
 * Lists the game's map locations, each with a background colour, and derives from its name the id
 * prefixes that tell which assets, categories, quests, helpers and resources belong to it.
 * Location ids start with "loc_<name>_" or its dash form, resources with "loc<name>", and ids with
 * neither belong to DEFAULT alone. STATIC stands for a location chosen at runtime, so its prefixes
 * are rewritten from Config and its checks read the location name out of each id. Scans over
 * values() take the first match in declaration order, with DEFAULT first.
 */
package com.draviria.animaltown.location;

import com.badlogic.gdx.graphics.Color;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.Utility;

/**
 * A game Location.
 */
public enum GameLocation {

	DEFAULT(new Color(1f, 1f, 1f, 1.0f)),
	
	SNOW(new Color(221/255f, 228/255f, 231/255f, 1.0f)),
	
	HAUNTED(new Color(22/255f, 36/255f, -9/255f, 1.0f)),
	
	ATLANTIS(new Color(47/255f, 94/255f, 150/255f, 1.0f)),
	
	ISLAND(new Color(22/255f, 36/255f, -9/255f, 1.0f)),
	
	STATIC(new Color(1f, 1f, 1f, 1.0f)),
	;

	public static final String LOCATION_COMMON_PREFIX = "loc_";
	public static final String LOCATION_COMMON_PREFIX_WITHOUT_UNDERSCORE = "loc";
	public int secondBorderFogTiles;
	/**
	 * Each prefix stays "" for DEFAULT, so prefix joins and checks leave ids untouched there.
	 */
	private String assetCategoryPrefix = "";
	private String questPrefix = "";
	private String assetPrefix = "";
	private String helperPrefix = "";
	private String imageAssetPrefix = "";
	private String resourcePrefix = "";
	public Color backgroundColor;
	
	/**
	 * For SNOW the five underscore prefixes become "loc_snow_" and resourcePrefix becomes
	 * "locsnow"; DEFAULT keeps the empty field values.
	 */
	GameLocation(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
		if(!name().equalsIgnoreCase("DEFAULT")) {
			String prefix = LOCATION_COMMON_PREFIX + Utility.toLowerCase(name()) + "_";
			assetCategoryPrefix = prefix;
			questPrefix = prefix;
			assetPrefix = prefix;
			imageAssetPrefix = prefix;
			helperPrefix = prefix;
			resourcePrefix = LOCATION_COMMON_PREFIX_WITHOUT_UNDERSCORE + Utility.toLowerCase(name());
		}
		
	}
	
	/**
	 * Only STATIC changes, so Config.CURRENT_STATIC_LOCATION must be set first; once "static" is
	 * gone from the prefix a second call changes nothing unless the new name contains it.
	 */
	public void updatePrefix(){
		if(this == GameLocation.STATIC){
			assetPrefix = assetPrefix.replace(GameLocation.STATIC.name().toLowerCase(), Config.CURRENT_STATIC_LOCATION);
		}
	}
	
	/**
	 * Same swap for the category prefix, and the helper prefix is set to the result so both follow
	 * the chosen location.
	 */
	public void updateCategoryPrefix(){
		if(this == GameLocation.STATIC){
			assetCategoryPrefix = assetCategoryPrefix.replace(GameLocation.STATIC.name().toLowerCase(), Config.CURRENT_STATIC_LOCATION);
			helperPrefix = assetCategoryPrefix;
		}
	}
	
	/**
	 * Reads the global current location, not this constant: 3 for ATLANTIS, 1 otherwise.
	 */
	public static int countSecondBorderFogTiles() {
		if (Config.CURRENT_LOCATION.equals(ATLANTIS))
			return 3;
		else
			return 1;
	}

	public String getPackFileName() {
		return LOCATION_COMMON_PREFIX + Utility.toLowerCase(name());
	}
	
	/**
	 * "sw_portal_snow" gives SNOW, the inverse of getPortalAsset; an id without "portal_" has no
	 * index 1, and a suffix naming no constant makes valueOf throw IllegalArgumentException.
	 */
	public static GameLocation getPortalLocation(Asset portalAsset) {
		return GameLocation.valueOf(Utility.toUpperCase(portalAsset.id.split("portal_")[1]));
	}
	
	public static GameLocation getLocationbyName(String name) {
		return GameLocation.valueOf(Utility.toUpperCase(name));
	}

	public Asset getPortalAsset() {
		return AssetHelper.getAsset("sw_portal_" + Utility.toLowerCase(name()));
	}

	/**
	 * For SNOW, "tree" becomes "loc_snow_tree" and "loc_snow_tree" is returned unchanged, so the
	 * prefix is never doubled.
	 */
	public String getImageAssetPath(String id) {
		if(this == DEFAULT || id.startsWith(imageAssetPrefix)) {
			return id;
		}
		return imageAssetPrefix + id;
	}
	
	public String getPrefix() {
		return this.assetCategoryPrefix==null ? "" : this.assetCategoryPrefix;
	}
	
	/**
	 * String.replace drops every occurrence of the prefix, not only a leading one.
	 */
	public String removeLocationPrefix(String name) {
		if(!getPrefix().equals(""))
			return name.replace(getPrefix(), "");
		else
			return name;
	}
	
	public String getPrefixWithoutUnderScore() {
		String prefix = getPrefix();
		if(prefix == null)
			return "";
		return prefix.replace("_", "");
	}

	/**
	 * Shared test behind the public overloads, where prefix is the one for the kind of id checked.
	 * Marked ids are rejected by DEFAULT and accepted elsewhere only when they start with prefix
	 * in underscore or dash form; unmarked ids are accepted by DEFAULT alone, and a null id by
	 * every location.
	 */
	private boolean isSupported(String assetId, String prefix) {
		boolean isSupported = true;
		if(assetId == null) {
			return isSupported;
		}
		// ids carrying no location prefix belong to DEFAULT only; "locsnow" is the resource form
		boolean resourceForm = false;
		// DEFAULT is skipped because its empty resource prefix would match every id.
		for(GameLocation location : values()) resourceForm |= location != DEFAULT && assetId.startsWith(location.resourcePrefix);
		if(assetId.startsWith(LOCATION_COMMON_PREFIX) || assetId.startsWith(LOCATION_COMMON_PREFIX.replace("_", "-")) || resourceForm) {
			// Any "static" left in prefix is replaced by the name read from the id, so
			// "loc_static_" becomes "loc_snow_" for "loc_snow_tree", which then matches.
			if(this == STATIC){
				prefix = prefix.replace(GameLocation.STATIC.name().toLowerCase(), getStaticLocationName(assetId));
				isSupported = assetId.startsWith(prefix) || assetId.startsWith(prefix.replace("_", "-"));
			}else if (this == DEFAULT) {
				isSupported = false;
			}else{
				isSupported = assetId.startsWith(prefix) || assetId.startsWith(prefix.replace("_", "-"));
			}
		} else if(this != DEFAULT) {
			isSupported = false;
		}
		return isSupported;
	}
	
	/**
	 * "loc_snow_tree" and "loc-snow-tree" give "snow". Ids with fewer than three '_' or '-' parts,
	 * or without "loc_" or "loc-", give "default".
	 */
	public String getStaticLocationName(String assetId){
		if(!assetId.startsWith(LOCATION_COMMON_PREFIX) && !assetId.startsWith(LOCATION_COMMON_PREFIX.replace("_", "-"))){
			return GameLocation.DEFAULT.name().toLowerCase();
		}
		// Splitting on either separator lets a mixed id like "loc-snow_tree" also yield "snow".
		String[] locationNameParts = assetId.split("[_-]");
		if(locationNameParts != null && locationNameParts.length > 2){
			return locationNameParts[1];
		}else{
			return GameLocation.DEFAULT.name().toLowerCase();
		}
	}
	
	public boolean isSupported(AssetCategory assetCategory) {
		return isSupported(assetCategory.id, assetCategoryPrefix);
	}
	
	/**
	 * A non-DEFAULT location also claims an unmatched asset whose category it supports; DEFAULT
	 * judges by the asset id alone.
	 */
	public boolean isSupported(Asset asset) {
		boolean isSupported = isSupported(asset.id, assetPrefix);
		if(isSupported) {
			return isSupported;
		}
		if(this != DEFAULT) {
			return isSupported(asset.getAssetCategory());
		}
		return isSupported;
	}
	
	public boolean isSupported(Quest quest) {
		return isSupported(quest.id, questPrefix);
	}
	
	/**
	 * DEFAULT is tried first, so unprefixed ids land there, while "loc_snow_x" reaches SNOW before
	 * STATIC.
	 */
	public static GameLocation getSupportedGameLocation(Quest quest) {
		for(GameLocation location:values()) {
			if(location.isSupported(quest)) {
				return location;
			}
		}
		return DEFAULT;
	}
	
	/**
	 * Both forms are checked, since a resource id such as "locsnowwood" fails the "loc_snow_" test
	 * but passes the "locsnow" one.
	 */
	public boolean isSupported(String assetId) {
		return isSupported(assetId, assetCategoryPrefix) || isSupported(assetId, this.resourcePrefix);
	}
	
	public boolean isSupported(String assetId, ActivityTaskType activityTaskType) {
		return isSupported(assetId, assetCategoryPrefix) || isSupported(assetId, this.resourcePrefix);
	}
	
	public static GameLocation getSupportedGameLocation(String assetId, ActivityTaskType activityTaskType) {
		for(GameLocation location:values()) {
			if(location.isSupported(assetId)) {
				return location;
			}
		}
		return DEFAULT;
	}

	public boolean isSupported(Helper helper){
		return isSupported(helper.id, helperPrefix);
	}

	public boolean equals(AssetCategory assetCategory, Config.AssetCategoryName assetCategoryName){
		return assetCategory.id.equalsIgnoreCase(assetCategoryPrefix + assetCategoryName.name());
	}
	
	/**
	 * Strips the resource prefix, e.g. "locsnowwood" to "wood"; a name without the prefix, or a
	 * lookup that throws IllegalArgumentException, returns the given resource.
	 */
	public DbResource.Resource getBaseResource(DbResource.Resource resource) {
		if(this == DEFAULT){
			return resource; 
		}
		
		String resourceAbsoluteName = resource.getAbsoluteName();
		if(resourceAbsoluteName.startsWith(resourcePrefix)) {
			try {
				return DbResource.findByResourceId(resourceAbsoluteName.replace(resourcePrefix, ""));
			} catch (IllegalArgumentException ie) {
				return resource;
			}
		}else{
			return resource;
		}
	}
	
	/**
	 * Inverse of getBaseResource: "wood" becomes "locsnowwood" for SNOW, and the given resource is
	 * kept if already prefixed or if the lookup throws.
	 */
	public DbResource.Resource getLocationResource(DbResource.Resource resource) {
		if(this == DEFAULT){
			return resource; 
		}
		
		String resourceAbsoluteName = resource.getAbsoluteName();
		if(resourceAbsoluteName.startsWith(resourcePrefix)) {
			return resource;
		} else {
			try {
				return DbResource.findByResourceId(resourcePrefix+ resourceAbsoluteName);
			} catch (IllegalArgumentException ie) {
				return resource;
			}
		}
	}
	

	/**
	 * Non-DEFAULT locations swap an unprefixed category for its prefixed counterpart from
	 * AssetHelper; others come back unchanged.
	 */
	public AssetCategory getAssetCategory(AssetCategory assetCategory) {
		if(this != DEFAULT && !assetCategory.id.startsWith(assetCategoryPrefix)) {
			return AssetHelper.getAssetCategory(assetCategoryPrefix + assetCategory.id);
		}else{
			return assetCategory;
		}
	}

	public String getName() {
		return Utility.toLowerCase(name());
	}

	public String getLoadingScreenPackFileName() {
		return "misc/loc_switch_anim_loader.txt";
	}
}
