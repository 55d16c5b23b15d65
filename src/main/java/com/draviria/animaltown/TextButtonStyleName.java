package com.draviria.animaltown;

import com.badlogic.gdx.graphics.Color;

/**
 * The text button styles of the game's skin: font size and colour of the button text.
 */
public enum TextButtonStyleName {
	XPROMO_BUTTON(28, Color.WHITE),
	BOLD_18_CUSTOMBROWN(18, GameSkin.CUSTOM_BROWN),
	BOLD_24_CUSTOMBROWN(24, GameSkin.CUSTOM_BROWN),
	COMPLETE_ASSET_SUB_BUTTON_LABEL(20, Color.WHITE),
	SALE_TO_SHOP(22, GameSkin.CUSTOM_BROWN);

	final int fontSize;
	final Color color;

	TextButtonStyleName(int fontSize, Color color) {
		this.fontSize = fontSize;
		this.color = color;
	}
}
