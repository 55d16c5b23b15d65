package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.db.DbResource;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.VerticalContainer;

/**
 * One item of a bundle: the resource's image with its quantity below it.
 */
public class BundleItem extends VerticalContainer {
	private final DbResource resource;
	private final int quantity;
	private final int space;

	/** space is the gap between the image and the quantity. */
	public BundleItem(DbResource resource, int quantity, int space) {
		this.resource = resource;
		this.quantity = quantity;
		this.space = space;
	}

	public void init() {
		add(new TextureAssetImage(resource.getInventoryTextureAsset()));
		add(new Label(String.valueOf(quantity), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE))).padTop(space);
	}
}
