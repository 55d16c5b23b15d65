/*
 * Shows a full-screen popup with one text built from the definition's description, filling in a
 * quantity and a resource name, and grants that quantity of the resource when either button is
 * pressed. quantity and resource must be set before initData because the layout reads them. The
 * control's show() calls initData right after construction, so on that path quantity is 0 and
 * resource is null. Unlike the other generic popups, checkAndActivate queues this one without an
 * asset check.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PopupAgg;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.HashMap;
import java.util.Map;

public class GenericPopupText extends GenericPopupCommon {

    protected Container infoWindow;
    public int quantity;
    public DbResource.Resource resource;

    public GenericPopupText() {
        this(WidgetId.GENERIC_POPUP_TEXT);
    }

    public static String GENERIC_POPUP_TEXT_ID = "generic_popup_text";

    public GenericPopupText(WidgetId widgetId) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
        featureClass = SaleSystem.FeatureClass.generic_popup_text;
    }

    @Override
    protected void initializeLayout() {
        // Every '#' becomes the quantity and every '@' the resource name: "Collect # @" with
        // quantity 5 and a resource named Gems reads "Collect 5 Gems". Without a resource, '@'
        // stays as typed.
        String description = popDef.description.replace("#", quantity + "");
        if (resource != null)
            description = description.replace("@", resource.getName());

        int windowWidth = (int) AssetConfig.scale(400.0f);
        initTitleAndCloseButton(popDef.title, windowWidth, (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false, new boolean[]{false});

        infoWindow = new Container(UiAsset.SHOP_SCROLL_WINDOW);
        infoWindow.setX((getWidth() - infoWindow.getWidth()) / 2.0f);
        infoWindow.setY((getHeight() - infoWindow.getHeight()) / 2.0f);

        addActor(infoWindow);

        IntlLabel infoLabel = new IntlLabel(description, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE, false), true);
        infoLabel.setAlignment(Align.bottom, Align.center);
        infoWindow.add(infoLabel).padBottom(AssetConfig.scale(50));

        String message = GenericPopupImage.getButtonText(popDef);
        if (message != null) {
            Cell<TransformableButton> buttonCell = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.BUY_NOW, message, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
            buttonCell.bottom().expandY().padBottom(AssetConfig.scale(17));
            TransformableButton toggleButton = buttonCell.getActor();
            toggleButton.getButton().getCells().get(0).padBottom(AssetConfig.scale(5.0f));
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId w = (WidgetId) widgetId;

        // The reward is granted after stash here, and on BUY_NOW only after the link is opened,
        // the reverse of the combined popup's order.
        switch (w) {
            case CLOSE_BUTTON:
                setEventPayloadOnClose("close");
                stash(true);
                reward();
                break;
            case BUY_NOW:
                setEventPayloadOnClose("link");
                stash(true);

                String url = GenericPopupImage.getButtonUrl(popDef);
                if (url != null)
                    open(url);
                reward();
                break;
        }
    }

    /**
     * Grants nothing when resource is null. The category is always the same fixed string here, and
     * quantity is put as it is, so an unset quantity grants 0.
     */
    public void reward() {
        if (resource != null) {
            Map<String, String> extraParams = new HashMap<>();
            extraParams.put("category", "onesignal");
            extraParams.put("mode", "free");
            extraParams.put("activity_type", "collect");

            Map<DbResource.Resource, Integer> rewardMap = User.getNewResourceDifferenceMap();
            rewardMap.put(resource, quantity);
            User.updateResourceCount(rewardMap);
            User.addResourceCountFromMinigame(rewardMap, extraParams);
        }
    }

    /**
     * Queues the popup as soon as the feature is on.
     */
    public static void checkAndActivate() {
        if (!SaleSystem.FeatureClass.generic_popup_text.isFeatureOn()) return;
        PopupAgg.addToPopupAgg(new GenericPopupCommon.GenericPopupCommonControl<>(GenericPopupText.class));
    }
}
