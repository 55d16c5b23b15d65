/*
 * Builds the common frame for cross-promotion popups: a large background, a title with a close
 * button, and a brown content container inset from the right. It then calls the initializeContent
 * hook and adds an announcer image loaded from the promotion subfolder. initializeContent runs
 * inside this constructor chain, so an override may rely only on game and content, not on its own
 * subclass fields.
 */
package com.draviria.animaltown.ui.xpromo;

import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.util.CrossPromoGame;
import com.bradetro.promotion.XpromoUtil;

public class BaseXpromoPopUp extends PopUp {

    protected CrossPromoGame game;
    protected VerticalContainer content;

    public BaseXpromoPopUp(CrossPromoGame _game, String title, WidgetId id) {
        super(UiAsset.BACKGROUND_LARGE, id);
        // Assigned before initializeBackground, because that method and the content hook read
        // game.
        game = _game;
        this.initializeBackground(title);
    }

    protected void initializeBackground(String title) {
        this.initTitleAndCloseButton(title, (int) (this.getHeight() - AssetConfig.scale(67)), (int) (this.getWidth()), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_32_CUSTOM_BROWN, false);
        content = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN);
        // Right-aligns the container, leaving a 35-unit scaled margin.
        content.setX(this.getWidth() - content.getWidth() - AssetConfig.scale(35));
        content.setY(AssetConfig.scale(27));
        this.addActor(content);


        this.initializeContent();
        // Set after the hook fills the container, so its widgets report clicks to this popup's
        // click method.
        content.setListener(this);
        String announcerPath = XpromoUtil.getXpromoSubFolder() + "/" + game.announcerImage;
        TextureAsset asset = TextureAsset.get(announcerPath, 0, 0, 512, 512, false);
        TextureAssetImage announcer = new TextureAssetImage(asset);
        // Negative offsets place the announcer partly outside the popup's lower-left corner. It is
        // added last, so it draws over the content.
        announcer.setX(AssetConfig.scale(-72));
        announcer.setY(AssetConfig.scale(-88));
        this.addActor(announcer);
    }

    protected void initializeContent() {


    }

    @Override
    protected void pushRequiredTextureAssets() {

    }
}
