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
	BOLD_18_WHITE(18, Color.WHITE);

	final int fontSize;
	final Color color;

	LabelStyleName(int fontSize, Color color) {
		this.fontSize = fontSize;
		this.color = color;
	}
}
