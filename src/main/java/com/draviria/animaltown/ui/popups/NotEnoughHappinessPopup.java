/*
 * Tells the player they lack courage, showing the current house count against the maximum, with a
 * button that opens the market on its decorations category. The title and description strings swap
 * places for the Japanese locale. The close button stashes with true, and the shop button stashes
 * with false before showing the market popup.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

public class NotEnoughHappinessPopup extends PopUp implements IClickListener{
	
	public NotEnoughHappinessPopup() {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.NOT_ENOUGH_HAPPINESS_POPUP);
		
		// For locales other than Japanese, the first string is NOT_ENOUGH and the second is the
		// upper-cased COURAGE; for Japanese the two are reversed. Both use the same label style
		// and position.
		if(!IntlUtils.LOCALE.equalsIgnoreCase(IntlFontGenerator.IntlLanguages.JAPANESE.getLocaleCode()))
			initTitleDescAndCloseButton(UiText.NOT_ENOUGH.getText(), UiText.COURAGE.getText().toUpperCase(), LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_TITLE, LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_TITLE, (int) (UiAsset.BACKGROUND_MEDIUM.getHeight() - AssetConfig.scale(50)), (int) -AssetConfig.scale(28), UiAsset.BACKGROUND_MEDIUM.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, true, false);
		else
			initTitleDescAndCloseButton(UiText.COURAGE.getText().toUpperCase(),UiText.NOT_ENOUGH.getText(), LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_TITLE, LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_TITLE, (int) (UiAsset.BACKGROUND_MEDIUM.getHeight() - AssetConfig.scale(50)), (int) -AssetConfig.scale(28), UiAsset.BACKGROUND_MEDIUM.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, true, false);
		    
		Container descContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_3);
		descContainer.setX(AssetConfig.scale(40));
		descContainer.setY(AssetConfig.scale(20));
		addActor(descContainer);
		
		// For example, 5 houses with a maximum of 8 give "5/8 " followed by the localized message.
		String descriptionText = User.houseCount+"/"+User.getCurrentMaxHouseCount()+" "+UiText.NOT_ENOUGH_HAPPINESS_TEXT.getText();
		Label descText = new Label(descriptionText, KiwiGame.getSkin().getStyle(LabelStyleName.NOT_ENOUGH_HAPPINESS_POPUP_DESC));
		descText.setAlignment(Align.center);
		descContainer.add(descText).padTop(AssetConfig.scale(5));
		
		Image announcerImage = new TextureAssetImage(UiAsset.NOT_ENOUGH_HAPPINESS_ANNOUNCER);
		announcerImage.setX(AssetConfig.scale(50));
		announcerImage.setY(AssetConfig.scale(23));
		addActor(announcerImage);
		
		Container goToShopButton = new Container();
		// The popup listens to this container, so GO_TO_SHOP_BUTTON clicks reach click below.
		goToShopButton.setListener(this);
		goToShopButton.addButton(UiAsset.GO_TO_RESOURCES_SHOP_BUTTON, WidgetId.GO_TO_SHOP_BUTTON).expand();
		
		Container innerContainer = new VerticalContainer();
		String goToShopButtonText = UiText.NOT_ENOUGH_HAPPINESS_BUTTON_TEXT.getText();
		Label goToShopButtonLabel = new Label(goToShopButtonText, KiwiGame.getSkin().getStyle(LabelStyleName.NOT_ENOUGH_HAPPINESS_BUTTON_TEXT));
		goToShopButtonLabel.setAlignment(Align.center, Align.center);
		innerContainer.add(goToShopButtonLabel).top().expand();
		// The button label sits at a fixed scaled offset inside the button container, over the
		// button image.
		innerContainer.setX(AssetConfig.scale(120));
		innerContainer.setY(AssetConfig.scale(186));
		
		goToShopButton.addActor(innerContainer);
		
		TransformableContainer transformableContainer = new TransformableContainer(goToShopButton);
		
		// The wrapped shop button fills the leftover space in the description inset and is
		// anchored to its bottom right corner.
		descContainer.add(transformableContainer).expand().right().bottom().padRight(AssetConfig.scale(6)).padBottom(AssetConfig.scale(2));
	}
	
	@Override
	public void click(IWidgetId id) {
		WidgetId widgetId = (WidgetId) id;
		switch (widgetId) {
		case CLOSE_BUTTON:
			// Closing passes true, while the shop button below passes false, so the two exits
			// stash the popup differently.
			stash(true);
			break;

		case GO_TO_SHOP_BUTTON:
			stash(false);
			// The market is added to the popup group before openShopView, and the category widget
			// id gets the suffix "decorations".
			PopupGroup.getInstance().addPopUp(KiwiGame.uiStage.market);
			KiwiGame.uiStage.market.openShopView(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix("decorations"));
			break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

}
