/*
 * Builds a text button whose background is an image, with its widget id set so that containers
 * route its clicks.
 */
package com.draviria.core.ui.basic;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.draviria.animaltown.assets.UiAsset;

/**
 * A text button on an image background that can be scaled and rotated.
 */
public class TransformableButton extends TextButton {

	public TransformableButton(UiAsset background, IWidgetId widgetId, String text, TextButtonStyle style) {
		super(text, withBackground(style, background));
		// Needed for scale and rotation to show.
		setTransform(true);
		Container.setWidgetId(this, widgetId);
		setSize(getPrefWidth(), getPrefHeight());
	}

	private static TextButtonStyle withBackground(TextButtonStyle style, UiAsset background) {
		// A copy, so the shared style passed in is not changed.
		TextButtonStyle buttonStyle = new TextButtonStyle(style);
		TextureRegionDrawable up = new TextureRegionDrawable(background.getAsset().getTextureRegion());
		buttonStyle.up = up;
		// When pressed, the same image is drawn tinted light gray.
		buttonStyle.down = up.tint(com.badlogic.gdx.graphics.Color.LIGHT_GRAY);
		return buttonStyle;
	}

	public TextButton getButton() {
		return this;
	}
}
