package com.draviria.animaltown.crafting;

import com.draviria.core.assets.TextureAsset;

/**
 * An item that the player can own: a resource or a collectable.
 */
public interface IGameItem {

	enum GameItemType {
		RESOURCE, COLLECTABLE
	}

	String getName();

	String getId();

	GameItemType getGameItemType();

	/** The item's image in the inventory. */
	TextureAsset getInventoryTextureAsset();

	/** The image shown when the item's own image is not there. */
	TextureAsset getDefaultInventoryTextureAsset();
}
