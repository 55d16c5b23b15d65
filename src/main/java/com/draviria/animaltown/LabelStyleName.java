/*
 * Names each label style of the game's skin with the font size and colour that GameSkin builds it
 * from.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.graphics.Color;

/**
 * The label styles of the game's skin: font size and colour.
 */
public enum LabelStyleName {
	BOLD_32_CUSTOM_BROWN(32, GameSkin.CUSTOM_BROWN),
	BOLD_32_WHITE(32, Color.WHITE),
	BOLD_52_WHITE(52, Color.WHITE),
	BOLD_36_CUSTOM_BROWN(36, GameSkin.CUSTOM_BROWN),
	BOLD_24_WHITE(24, Color.WHITE),
	BOLD_18_WHITE(18, Color.WHITE),
	BOLD_24_CUSTOM_YELLOW(24, GameSkin.CUSTOM_YELLOW),
	BOLD_18_CUSTOM_BROWN(18, GameSkin.CUSTOM_BROWN),
	BOLD_40_CUSTOM_BROWN(40, GameSkin.CUSTOM_BROWN),
	/**
	 * Entries with equal values, like this one and BOLD_36_CUSTOM_BROWN, still get separate cached
	 * styles, keyed by name, but share the size-36 font.
	 */
	NOT_ENOUGH_HAPPINESS_POPUP_TITLE(36, GameSkin.CUSTOM_BROWN),
	NOT_ENOUGH_HAPPINESS_POPUP_DESC(20, Color.WHITE),
	NOT_ENOUGH_HAPPINESS_BUTTON_TEXT(18, GameSkin.CUSTOM_BROWN),
	LOST_CARGO_REWARD(28, Color.WHITE),
	BOLD_10_WHITE(10, Color.WHITE),
	BOLD_20_WHITE(20, Color.WHITE),
	BOLD_22_LIGHT_YELLOW(22, GameSkin.LIGHT_YELLOW),
	BOLD_48_CUSTOM_BROWN(48, GameSkin.CUSTOM_BROWN);

	/**
	 * Divided by 15 for the font's scale: 10 gives about 0.67.
	 */
	final int fontSize;
	final Color color;

	LabelStyleName(int fontSize, Color color) {
		this.fontSize = fontSize;
		this.color = color;
	}
}
