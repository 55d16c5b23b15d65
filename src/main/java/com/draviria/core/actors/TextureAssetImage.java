package com.draviria.core.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.assets.TextureAsset;

/**
 * An image actor showing a texture asset at its own size.
 */
public class TextureAssetImage extends Image {

	public TextureAssetImage(TextureAsset asset) {
		super(asset.getTextureRegion());
	}

	public TextureAssetImage(UiAsset asset) {
		this(asset.getAsset());
	}
}
