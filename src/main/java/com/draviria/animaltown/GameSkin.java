/*
 * Builds the game's label and text button styles on first request and keeps them in the libGDX
 * Skin, so each enum constant maps to one shared style. Fonts are cached the same way, one per
 * size, each being the built-in BitmapFont scaled from a 15-pixel base.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

/**
 * The game's skin. Its styles use libGDX's built-in font, scaled to each style's size.
 */
public class GameSkin extends Skin {
	static final Color CUSTOM_BROWN = Color.valueOf("5c3a1e");
	static final Color CUSTOM_YELLOW = Color.valueOf("ffd54f");
	static final Color LIGHT_YELLOW = Color.valueOf("fff59d");
	/**
	 * The size the built-in font is taken to have; a style of size 32 scales it by 32 / 15, about
	 * 2.13.
	 */
	private static final float BUILT_IN_FONT_SIZE = 15f;

	public LabelStyle getStyle(LabelStyleName name) {
		if (!has(name.name(), LabelStyle.class)) {
			add(name.name(), new LabelStyle(getFont(name.fontSize), name.color));
		}
		return get(name.name(), LabelStyle.class);
	}

	/** With newInstance set, a copy that the caller may change. */
	public LabelStyle getStyle(LabelStyleName name, boolean newInstance) {
		return newInstance ? new LabelStyle(getStyle(name)) : getStyle(name);
	}

	public TextButtonStyle getStyle(TextButtonStyleName name) {
		if (!has(name.name(), TextButtonStyle.class)) {
			TextButtonStyle style = new TextButtonStyle();
			style.font = getFont(name.fontSize);
			style.fontColor = name.color;
			add(name.name(), style);
		}
		return get(name.name(), TextButtonStyle.class);
	}

	/**
	 * Fonts are keyed "font_" + size, so label and button styles of equal size share one
	 * BitmapFont object.
	 */
	private BitmapFont getFont(int size) {
		String fontName = "font_" + size;
		if (!has(fontName, BitmapFont.class)) {
			BitmapFont font = new BitmapFont();
			font.getData().setScale(size / BUILT_IN_FONT_SIZE);
			add(fontName, font);
		}
		return get(fontName, BitmapFont.class);
	}
}
