package com.draviria.animaltown.assets;

import com.draviria.core.assets.TextureAsset;

/**
 * The images of the game's UI.
 */
public class UiAsset {
	private static final String UI_FOLDER = "ui/common/";

	public static final UiAsset BACKGROUND_LARGE = ui("background_large.png");
	public static final UiAsset BACKGROUND_WINDOW_BROWN = ui("background_window_brown.png");
	public static final UiAsset CLOSE_BUTTON = ui("close_button.png");
	public static final UiAsset BUTTON_MID = ui("button_mid.png");

	private final TextureAsset asset;

	public UiAsset(TextureAsset asset) {
		this.asset = asset;
	}

	private static UiAsset ui(String fileName) {
		return new UiAsset(TextureAsset.get(UI_FOLDER + fileName, false));
	}

	public TextureAsset getAsset() {
		return asset;
	}

	public int getWidth() {
		return asset.getWidth();
	}

	public int getHeight() {
		return asset.getHeight();
	}
}
