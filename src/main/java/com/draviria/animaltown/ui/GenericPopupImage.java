/*
 * Shows a full-screen popup whose body is a single image named by the definition's description,
 * with an optional button that closes the popup and opens a link. It also holds the static helpers
 * that read the button text and URL from the definition's announcerImage, which the other generic
 * popups call as well. Neither button grants a reward here.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PopupAgg;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;

public class GenericPopupImage extends GenericPopupCommon {
    protected Container infoWindow;
    private VerticalContainer contentContainer;

    public static String baseFolder = "ui/generic/";

    public GenericPopupImage() {
        this(WidgetId.GENERIC_POPUP_IMAGE);
    }

    public static String GENERIC_POPUP_ID = "generic_popup_image";

    public GenericPopupImage(WidgetId widgetId) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
        featureClass = SaleSystem.FeatureClass.generic_popup_image;
    }

    @Override
    protected void initializeLayout() {

        int windowWidth = (int) AssetConfig.scale(400.0f);
        initTitleAndCloseButton(popDef.title, windowWidth, (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false, new boolean[]{false});

        infoWindow = new Container(UiAsset.SHOP_SCROLL_WINDOW);
        infoWindow.setX((getWidth() - infoWindow.getWidth()) / 2.0f);
        infoWindow.setY((getHeight() - infoWindow.getHeight()) / 2.0f);

        addActor(infoWindow);

        // The description is used whole as the texture name. The image is centred by padding its
        // left side with half the spare width, so a 600-wide window and a 400-wide image give
        // padLeft (600 - 400) / 2 = 100.
        String imageName = popDef.description;
        TextureAssetImage image = new TextureAssetImage(TextureAsset.get(imageName, false));
        infoWindow.add(image).padLeft((infoWindow.getWidth() - image.getWidth()) / 2.0f);

        // When the text part is blank, no button is added and only the close button remains.
        String message = getButtonText(popDef);
        if (message != null) {
            Cell<TransformableButton> buttonCell = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.BUY_NOW, message, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
            buttonCell.bottom().expandY().padBottom(AssetConfig.scale(17));
            TransformableButton toggleButton = buttonCell.getActor();
            toggleButton.getButton().getCells().get(0).padBottom(AssetConfig.scale(5.0f));
        }

        contentContainer = new VerticalContainer((int) (UiAsset.BACKGROUND_FULLSCREEN.getWidth() - AssetConfig.scale(50)), (int) infoWindow.getHeight());
        infoWindow.add(contentContainer).right();
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId w = (WidgetId) widgetId;

        // Both buttons stash the popup, each with its own payload; BUY_NOW then opens the URL if
        // one is set.
        switch (w) {
            case CLOSE_BUTTON:
                setEventPayloadOnClose("close");
                stash(true);
                break;
            case BUY_NOW:
                setEventPayloadOnClose("link");
                stash(true);

                String url = getButtonUrl(popDef);
                if (url != null)
                    open(url);
                break;
        }
    }

    /**
     * Does nothing unless the feature is on, and queues the popup only when checkAndDownloadAssets
     * returns true for the folder named by extraInfo2 and that folder's images.zip.
     */
    public static void checkAndActivate() {
        if (!SaleSystem.FeatureClass.generic_popup_image.isFeatureOn()) return;
        FeaturesAndSale config = FeaturesAndSale.getFeaturesAndSale(SaleSystem.FeatureClass.generic_popup_image.name());
        boolean show = FeatureAssetsDownloader.checkAndDownloadAssets(config.extraInfo2 + "/", "", config.extraInfo2 + "/images.zip");
        if (show) {
            PopupAgg.addToPopupAgg(new GenericPopupCommon.GenericPopupCommonControl<>(GenericPopupImage.class));
        }
    }

    /**
     * announcerImage holds text;url. The first part is returned untrimmed unless it is blank:
     * "Play now;x" gives "Play now", while "" or ";x" give null.
     */
    public static String getButtonText(PopupDefinition popDef) {
        String[] announcerImageParts = popDef.announcerImage.split(";");
        return announcerImageParts.length > 0 && !announcerImageParts[0].trim().isEmpty() ? announcerImageParts[0] : null;
    }

    /**
     * Returns the second part when it exists and is not blank: "Play now" alone gives null, and
     * "Play now;x" gives "x".
     */
    public static String getButtonUrl(PopupDefinition popDef) {
        String[] announcerImageParts = popDef.announcerImage.split(";");
        return announcerImageParts.length > 1 && !announcerImageParts[1].trim().isEmpty() ? announcerImageParts[1] : null;
    }
}
