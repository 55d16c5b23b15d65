/*
 * Builds a two-row button: the caption spans both columns of the first row, and the second row
 * holds the sub button and the value label. Every click the container reports reaches the given
 * listener with buttonId, whatever widget id it was raised with, so callers cannot tell the sub
 * button from the rest. updateValueLabel changes only the value text afterwards.
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;

/**
 * A button made of a text, a small sub button on its own image and a value label beside it. A
 * click anywhere on it reaches the listener as a click on the button.
 */
public class CompositeButton extends Container {
	private final Label valueLabel;

	public CompositeButton(UiAsset background, LabelStyle labelStyle, UiAsset subButtonImage, TextButtonStyle subButtonStyle,
						   final IWidgetId buttonId, IWidgetId valueLabelId, String subButtonText, String valueText, String text,
						   final IClickListener listener, boolean touchable) {
		super(background);
		setWidgetId(this, buttonId);
		add(new Label(text, labelStyle)).colspan(2);
		row();
		// The style is copied so that replacing its up drawable leaves the shared style passed in
		// unchanged.
		TextButtonStyle style = new TextButtonStyle(subButtonStyle);
		style.up = new TextureRegionDrawable(subButtonImage.getAsset().getTextureRegion());
		// A null sub button text becomes an empty string.
		TextButton subButton = new TextButton(subButtonText == null ? "" : subButtonText, style);
		setWidgetId(subButton, WidgetId.SUB_BUTTON);
		add(subButton);
		// The value label takes its font and colour from the sub button style, not from
		// labelStyle.
		valueLabel = new Label(valueText, new LabelStyle(subButtonStyle.font, subButtonStyle.fontColor));
		setWidgetId(valueLabel, valueLabelId);
		add(valueLabel);
		setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
		setListener(new IClickListener() {
			@Override
			public void click(IWidgetId widgetId) {
				listener.click(buttonId);
			}
		});
	}

	public void updateValueLabel(String value) {
		valueLabel.setText(value);
	}
}
