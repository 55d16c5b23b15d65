/*
 * Each draw paints the text twice: first in shadowColor, shifted SHADOW_OFFSET right and down,
 * then in the label's own colour at its real position.
 */
package com.draviria.core.ui.view.label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A label drawn over a copy of itself in the shadow colour, shifted down and right.
 */
public class ShadowLabel extends Label {
	private static final float SHADOW_OFFSET = 2;
	private Color shadowColor = Color.BLACK;

	public ShadowLabel(CharSequence text, LabelStyle style) {
		super(text, style);
	}

	public void setShadowColor(Color shadowColor) {
		this.shadowColor = shadowColor;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		validate();
		// Copied first, since the shadow pass overwrites the colour; colour and position are both
		// restored before the second pass.
		Color textColor = new Color(getColor());
		setColor(shadowColor);
		moveBy(SHADOW_OFFSET, -SHADOW_OFFSET);
		super.draw(batch, parentAlpha);
		moveBy(-SHADOW_OFFSET, SHADOW_OFFSET);
		setColor(textColor);
		super.draw(batch, parentAlpha);
	}
}
