package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;

/**
 * Opens a popup of a class when its turn comes. The popup is built only then.
 */
public class PopupControlImpl<T extends PopUp> implements ScheduledPopup {
	protected final Class<T> popupClass;

	/** source and icon tell where the popup comes from and its HUD icon; neither is shown in this build. */
	public PopupControlImpl(Class<T> popupClass, String source, TextureAsset icon) {
		this.popupClass = popupClass;
	}

	/** Builds the popup and shows it. */
	public void show() {
		try {
			PopupGroup.getInstance().addPopUp(popupClass.newInstance());
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void showPopup() {
		show();
	}
}
