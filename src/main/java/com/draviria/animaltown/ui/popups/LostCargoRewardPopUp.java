/*
 * Shows the item and quantity a lost cargo gave the player, plus a search button that closes the
 * popup and pans the game camera to the lost cargo asset nearest the position passed to the
 * constructor. The constructor builds the parts in a fixed order: initializeLayout creates the
 * inset container, addSearchButton adds the button, and initializeContent then fills that inset.
 * Clicks on both buttons arrive in click, which tells them apart by widget id. The Christmas UI
 * flag in GameParameter switches both the inset background and the label style.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.UserAssetRenderer;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.crafting.IGameItem.GameItemType;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.RelativePosition;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.ShadowLabel;

public class LostCargoRewardPopUp extends PopUp {

	private IGameItem rewardItem;
	private int rewardQuantity;
	private Container content;
	/**
	 * Reference point for the nearest-cargo search, compared directly against UserAsset x and y,
	 * so it must be in the same tile coordinates as those assets.
	 */
	private int xpos;
	private int ypos;
	
	public LostCargoRewardPopUp(IGameItem item, int qty, WidgetId widgetId, int x, int y) {
		super(UiAsset.BACKGROUND_LARGE, widgetId);
		xpos = x;
		ypos = y;
		rewardItem = item;
		rewardQuantity = qty;
	    // initializeContent reads the content container, which only initializeLayout assigns, so
	    // this order must be kept or content will be null.
	    initializeLayout();
	    addSearchButton();
	    initializeContent();
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	protected void initializeLayout() {
		UiAsset backgroundInsetAsset = GameParameter.useChristmasUI ? UiAsset.LOST_CARGO_REWARD_INSET : UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_2;
		// The title sits 70 scaled units below the popup's top edge and gets the popup width plus
		// 20 pixels.
		initTitleAndCloseButton(UiText.GOLDEN_SEED_REWARD_POPUP_TITLE.getText(), (int) (getHeight() - AssetConfig.scale(70)), (int) getWidth() + 20, UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_40_CUSTOM_BROWN, false);
		Image img = new TextureAssetImage(TextureAsset.get("ui/announcers/cub.png" , false));
		// A negative y places the announcer image partly below the popup's bottom edge.
		img.setY(AssetConfig.scale(-120));
		addActor(img);
	    //Back Panel Inset
	    content = new Container(backgroundInsetAsset);
	    // The inset is a table cell pushed to the right, so it leaves space on the left for the
	    // announcer image.
	    add(content).right().padRight(AssetConfig.scale(40)).padBottom(AssetConfig.scale(5));
	}

	@Override
	public void click(IWidgetId id) {
		WidgetId widgetId = (WidgetId) id;
		switch (widgetId) {
		case CLOSE_BUTTON:
			stash(false);
			break;
		// PLANT_BUTTON is the id that addSearchButton gives the search button.
		case PLANT_BUTTON:
			stash(false);
			UserAsset cargoChest = null;
			// With no lost cargo left, the popup just closes and the camera stays where it is.
			if (UserAssetRenderer.lostCargoAssetList.size() > 0) {
			// pan to the lost cargo closest to the given position
			cargoChest = UserAssetRenderer.lostCargoAssetList.get(0);
			// Squared distance is enough because it is only compared, never shown; for example,
			// with the reference point at (10,10) and a chest at (13,14), it is 9+16=25.
			double distance = Math.pow(cargoChest.x - xpos, 2) + Math.pow(cargoChest.y - ypos, 2);
			for (UserAsset userAsset : UserAssetRenderer.lostCargoAssetList) {
			  // The strict less-than keeps the earliest asset in the list when two are equally
			  // close.
			  if (Math.pow(userAsset.x - xpos, 2) + Math.pow(userAsset.y - ypos, 2) < distance) {
				  distance = Math.pow(userAsset.x - xpos, 2) + Math.pow(userAsset.y - ypos, 2);
				  cargoChest = userAsset;
			  }
			}
			if(cargoChest != null){
				TileActor tileActor = TileActor.getTileActorAt(cargoChest.x, cargoChest.y);
				KiwiGame.gameStage.panToTileActor(tileActor,0,RelativePosition.CENTER);
			}
			} 
			break;
		default:
			break;
		}
	}

	protected void initializeContent() {
	    // The first "XX" in the localized text is replaced by quantity, a space and the item name;
	    // for example, 3 and "Apple" give "3 Apple".
	    String rewardText = UiText.LOST_CARGO_REWARD_TEXT.getText().replaceFirst("XX", Integer.toString(rewardQuantity) + " " + rewardItem.getName());
	    if(GameParameter.useChristmasUI){
			ShadowLabel rewardTextLabel = new ShadowLabel(rewardText, KiwiGame.getSkin().getStyle(LabelStyleName.LOST_CARGO_REWARD));
		    rewardTextLabel.setShadowColor(Color.valueOf("a52a2a"));
	    	rewardTextLabel.getStyle().fontColor = Color.valueOf("FFFF50");
		    // The label is centred horizontally in the inset: an inset 400 wide and a label 200
		    // wide give x = 100. It hangs 12 scaled units below the inset's top edge.
		    rewardTextLabel.setX((content.getWidth() - rewardTextLabel.getWidth()) / 2);
		    rewardTextLabel.setY(content.getHeight() - rewardTextLabel.getHeight() - AssetConfig.scale(12));
		    content.addActor(rewardTextLabel);
	    }else{
	    	Label rewardTextLabel = new Label(rewardText, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
		    rewardTextLabel.setX((content.getWidth() - rewardTextLabel.getWidth()) / 2);
		    rewardTextLabel.setY(content.getHeight() - rewardTextLabel.getHeight() - AssetConfig.scale(12));
		    content.addActor(rewardTextLabel);
	    }
	    
	    //Seed
	    Container seedContainer = new Container(UiAsset.GOLDEN_SEED_REWARD_GLOW);
	    // Resource items draw a packed image whose two names are built from the item id with the
	    // prefixes "3-" and "1-". Collectables use their inventory texture, with the default
	    // inventory texture as the second argument. Any other item type leaves only the glow.
	    if(rewardItem.getGameItemType().equals(GameItemType.RESOURCE)){
	    	UiAsset seedAsset = new UiAsset(PackedAsset.get("resource", "3-" + rewardItem.getId(), "1-"+rewardItem.getId()));
	    	Image seedImage = new TextureAssetImage(seedAsset);
	    	seedContainer.add(seedImage).center().expand();
	    }
	    if(rewardItem.getGameItemType().equals(GameItemType.COLLECTABLE)){
	    	seedContainer.addTextureAssetImage(rewardItem.getInventoryTextureAsset(), rewardItem.getDefaultInventoryTextureAsset()).center().expand();
	    }
	    content.add(seedContainer).center().expand();
	}

	private void addSearchButton() {
		
		// Clicking this button sends PLANT_BUTTON to click, which runs the nearest-cargo pan.
		addTextButton(UiAsset.BUTTON_MEDIUM_LARGE,
		      WidgetId.PLANT_BUTTON, UiText.SEARCH_MORE.getText(),
		      KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN),
		      true).right().padRight(AssetConfig.scale(114)).bottom().padBottom(AssetConfig.scale(20));
	}

}
