package com.draviria.animaltown.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Font data (glyphs only, no texture) of the game's fonts.
 */
public class StaticBitmapFontData {
	private static BitmapFont.BitmapFontData sdFontBold14;

	/** The small bold font: libGDX's built-in font. */
	public static BitmapFont.BitmapFontData getSDFontbold14() {
		if (sdFontBold14 == null) {
			sdFontBold14 = new BitmapFont.BitmapFontData(Gdx.files.classpath("com/badlogic/gdx/utils/lsans-15.fnt"), false);
		}
		return sdFontBold14;
	}
}
