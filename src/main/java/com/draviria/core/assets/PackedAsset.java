package com.draviria.core.assets;

/**
 * Images packed by kind in the game's files: packed/(pack)/(name).png.
 */
public class PackedAsset {

	/** The named image of the pack, or the fallback image of the pack when it is not there. */
	public static TextureAsset get(String pack, String name, String fallback) {
		TextureAsset asset = TextureAsset.get("packed/" + pack + "/" + name + ".png", false);
		return asset.exists() ? asset : TextureAsset.get("packed/" + pack + "/" + fallback + ".png", false);
	}
}
