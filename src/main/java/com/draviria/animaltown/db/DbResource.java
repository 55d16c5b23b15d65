package com.draviria.animaltown.db;

import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A resource of the game (silver, gold, ...), with the quantity a new player starts with.
 */
@DatabaseTable(tableName = "resources")
public class DbResource implements IGameItem {
	private static final String RESOURCE_IMAGE_FOLDER = "ui/resources/";

	public enum Resource {
		SILVER, GOLD, AXE, CHEER, ENERGY, XP, HAPPINESS;

		/** The resource's name as the player sees it. */
		public String getName() {
			return findById(name().toLowerCase()).name;
		}

		public int getUserCurrentQuantity() {
			return User.getResourceCount(this);
		}
	}

	@DatabaseField(id = true, columnName = "resource_id")
	public String id;

	@DatabaseField
	public String name;

	@DatabaseField(columnName = "starting_quantity")
	public int startingQuantity;

	public static DbResource findById(String id) {
		return AssetHelper.getInstance(DbResource.class, "resource_id", id.toLowerCase());
	}

	/** The resource of an id, e.g. "gold"; IllegalArgumentException for an unknown one. */
	public static Resource findByResourceId(String id) {
		return Resource.valueOf(StringUtils.toUpperCase(id));
	}

	public static boolean isResource(String id) {
		for (Resource resource : Resource.values()) {
			if (resource.name().equalsIgnoreCase(id)) {
				return true;
			}
		}
		return false;
	}

	public Resource getResource() {
		return findByResourceId(id);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public GameItemType getGameItemType() {
		return GameItemType.RESOURCE;
	}

	@Override
	public TextureAsset getInventoryTextureAsset() {
		return TextureAsset.get(RESOURCE_IMAGE_FOLDER + id + ".png", false);
	}

	/** A resource has no other image. */
	@Override
	public TextureAsset getDefaultInventoryTextureAsset() {
		return getInventoryTextureAsset();
	}
}
