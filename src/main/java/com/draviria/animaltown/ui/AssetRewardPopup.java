/*
 * Builds a popup for an asset the player has won. The title is the popup definition's title or,
 * without a definition, the asset's name. The image is loaded from the asset's id under
 * ui/assets/, and a text line comes from the message, the description or the name, in that order.
 * The constructor is private, so the two getInstance factories are the only way in. Only the close
 * button is handled, and it stashes just this popup.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;

/**
 * Shows an asset that the player has won, with the texts of its popup definition.
 */
public class AssetRewardPopup extends PopUp {
	private static final String ASSET_IMAGE_FOLDER = "ui/assets/";

	private AssetRewardPopup(WidgetId widgetId, Asset asset, String message, PopupDefinition popupDefinition, PopUp parentPopup) {
		super(UiAsset.BACKGROUND_LARGE, widgetId);
		String title = popupDefinition != null ? popupDefinition.title : asset.name;
		// The title is 100 px narrower than the popup and centred, leaving 50 px on each side; the
		// close button's right edge sits at the popup's full width.
		initTitleAndCloseButton(title, (int) getWidth() - 100, (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false);
		// For example, an asset id "barn" gives the path "ui/assets/barn.png".
		add(new TextureAssetImage(TextureAsset.get(ASSET_IMAGE_FOLDER + asset.id + ".png", false)));
		row();
		// A message wins, then the definition's description, and then the asset's name when there
		// is neither.
		String text = message != null ? message : popupDefinition != null ? popupDefinition.description : asset.name;
		add(new Label(text, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE)));
	}

	public static AssetRewardPopup getInstance(WidgetId widgetId, Asset asset, PopupDefinition popupDefinition) {
		return new AssetRewardPopup(widgetId, asset, null, popupDefinition, null);
	}

	/** message, when given, replaces the definition's description; the popup opens above parentPopup. */
	public static AssetRewardPopup getInstance(WidgetId widgetId, Asset asset, String message, PopupDefinition popupDefinition, PopUp parentPopup) {
		return new AssetRewardPopup(widgetId, asset, message, popupDefinition, parentPopup);
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (widgetId == WidgetId.CLOSE_BUTTON) {
			// Passing false removes only this popup, not the others that are open.
			stash(false);
		}
	}

	/**
	 * Empty because the image is fetched directly with TextureAsset.get in the constructor.
	 */
	@Override
	protected void pushRequiredTextureAssets() {
	}
}
