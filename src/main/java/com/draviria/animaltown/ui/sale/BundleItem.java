package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.db.DbResource;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.VerticalContainer;

/**
 * One item of a bundle: the resource's image with its quantity below it.
 */
public class BundleItem extends VerticalContainer {
	private static final String RESOURCE_IMAGE_FOLDER = "ui/resources/";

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
		add(new TextureAssetImage(TextureAsset.get(RESOURCE_IMAGE_FOLDER + resource.id + ".png", false)));
		add(new Label(String.valueOf(quantity), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE))).padTop(space);
	}
}
