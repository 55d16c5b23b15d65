/*
 * Builds a sale badge: a group sized to the bubble image, with the percent label and a word
 * centred on it, rotated about its centre.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.actors.TextureAssetImage;

/**
 * The sale badge: a bubble with the discount percent and a word below it.
 */
public class IconSaleGroup {

	/** The badge, turned by rotation degrees. */
	public static Group getIconSaleGroup(int discountPercent, String text, LabelStyleName percentStyle, LabelStyleName textStyle,
										 int rotation, UiAsset bubble) {
		Group group = new Group();
		TextureAssetImage bubbleImage = new TextureAssetImage(bubble);
		group.setSize(bubbleImage.getWidth(), bubbleImage.getHeight());
		group.addActor(bubbleImage);
		Label percent = new Label(discountPercent + "%", KiwiGame.getSkin().getStyle(percentStyle));
		// Centred across, with its bottom at the bubble's middle, so on a 100-wide bubble a
		// 40-wide label goes at x 30.
		percent.setPosition((group.getWidth() - percent.getPrefWidth()) / 2, group.getHeight() / 2);
		group.addActor(percent);
		Label word = new Label(text, KiwiGame.getSkin().getStyle(textStyle));
		word.setPosition((group.getWidth() - word.getPrefWidth()) / 2, group.getHeight() / 2 - word.getPrefHeight());
		group.addActor(word);
		// Without the centre as origin, rotation would turn the badge about its bottom-left
		// corner.
		group.setOrigin(group.getWidth() / 2, group.getHeight() / 2);
		group.setRotation(rotation);
		return group;
	}
}
