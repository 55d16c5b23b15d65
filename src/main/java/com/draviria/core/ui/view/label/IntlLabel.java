package com.draviria.core.ui.view.label;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.db.intl.IntlTranslation;

/**
 * A label whose text may be translated into the current language.
 */
public class IntlLabel extends Label {

	public IntlLabel(String text, LabelStyle style) {
		this(text, style, false);
	}

	/** With translate set, the text is shown in the current language where it has a translation. */
	public IntlLabel(String text, LabelStyle style, boolean translate) {
		super(translate ? IntlTranslation.getTranslation(text) : text, style);
	}

	public void setText(String text, boolean translate, boolean wrap) {
		setWrap(wrap);
		setText(translate ? IntlTranslation.getTranslation(text) : text);
	}
}
