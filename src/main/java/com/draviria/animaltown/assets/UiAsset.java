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
	public static final UiAsset BACKGROUND_FULLSCREEN = ui("background_fullscreen.png");
	public static final UiAsset SHOP_SCROLL_WINDOW = ui("shop_scroll_window.png");
	public static final UiAsset BUTTON_MEDIUM_LARGE = ui("button_medium_large.png");
	public static final UiAsset INFO_HUD_ICON = ui("info_hud_icon.png");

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
