/*
 * Makes a small tile for a bundle item, from either an asset or a resource: its image over an
 * x-quantity label.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.VerticalContainer;

/**
 * One item of a sale bundle, small: its image with its quantity below it.
 */
public class SmallBundleItem extends VerticalContainer {
	private static final String ASSET_IMAGE_FOLDER = "ui/assets/";

	public SmallBundleItem(Asset asset, int quantity) {
		// An asset with id barn uses ui/assets/barn.png.
		this(TextureAsset.get(ASSET_IMAGE_FOLDER + asset.id + ".png", false), quantity);
	}

	public SmallBundleItem(DbResource resource, int quantity) {
		this(resource.getInventoryTextureAsset(), quantity);
	}

	private SmallBundleItem(TextureAsset image, int quantity) {
		add(new TextureAssetImage(image));
		// VerticalContainer puts this on a new row below the image; quantity 3 reads x3.
		add(new Label("x" + quantity, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE)));
	}
}
