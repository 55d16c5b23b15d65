/*
 * Builds a full-screen popup whose configured title holds both a heading and an info text, lists
 * reward items under that text, and grants those items when the player closes it or presses its
 * button. The items come from the first source that is set: a plan looked up by planId, then a
 * single Reward, then the definition's description entries. initializeLayout and reward() both
 * read planId and reward, so these must be assigned before initData builds the layout.
 * checkAndActivate queues the popup once its feature is on and its asset check passes.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.Reward;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PopupAgg;
import com.draviria.animaltown.ui.sale.BundleItem;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericPopupBoth extends GenericPopupCommon {
    protected Container infoWindow;
    protected Label titleLabel;
    private VerticalContainer contentContainer;
    protected Container bundleItemContainer;

    /**
     * Read by initializeLayout and reward(). GenericPopupCommonControl.show calls initData right
     * after constructing the popup, so on that path this is still null and the description entries
     * are listed.
     */
    public String planId;
    /**
     * Sent as minigame_id only when it is non-null.
     */
    public String miniGameId;
    /**
     * Sent as the category; when null, a fixed default category string is sent instead.
     */
    public String miniGame;
    /**
     * Consulted only when planId is null; it supplies one item id and its quantity.
     */
    public Reward reward;

    String src;

    public GenericPopupBoth() {
        this(WidgetId.GENERIC_POPUP_BOTH);
    }

    public GenericPopupBoth(WidgetId widgetId) {
        this(widgetId, null);
    }

    /**
     * Sets featureClass after super, so GenericPopupCommonControl.show looks up this popup's own
     * feature config.
     */
    public GenericPopupBoth(WidgetId widgetId, String src) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
        this.src = src;
        featureClass = SaleSystem.FeatureClass.generic_popup_both;
    }

    @Override
    protected void initializeLayout() {

        // The title packs heading and info text around a ';': "Gift;Open it" gives heading "Gift"
        // and info text "Open it", while a title with no ';' leaves the info text null.
        String[] titleParts = popDef.title.split(";");
        String title = titleParts != null && titleParts.length > 0 ? titleParts[0] : "";
        String infoText = titleParts != null && titleParts.length > 1 ? titleParts[1] : null;

        int windowWidth = (int) AssetConfig.scale(400.0f);
        titleLabel = initTitleAndCloseButton(title, windowWidth, (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false, new boolean[]{false}).findActor(POPUP_TITLE);

        infoWindow = new Container(UiAsset.SHOP_SCROLL_WINDOW);
        // Centres the scroll window. With a popup 800 wide and a window 600 wide, x = (800 - 600)
        // / 2 = 100; y is found the same way from the heights.
        infoWindow.setX((getWidth() - infoWindow.getWidth()) / 2.0f);
        infoWindow.setY((getHeight() - infoWindow.getHeight()) / 2.0f);

        addActor(infoWindow);

        VerticalContainer imagesAndTextContainer = new VerticalContainer();

        //Info text and buy button
        {
            IntlLabel infoLabel = new IntlLabel(infoText, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE, false), true);
            infoLabel.setAlignment(Align.bottom, Align.center);
            imagesAndTextContainer.add(infoLabel).padTop(AssetConfig.scale(10.0f));
            infoWindow.add(imagesAndTextContainer).expand().left();

            // The button text is the first ';' part of the definition's announcerImage, and no
            // button is added when that part is blank.
            String message = GenericPopupImage.getButtonText(popDef);
            if (message != null) {
                Cell<TransformableButton> buttonCell = addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.BUY_NOW, message, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
                buttonCell.bottom().expandY().padBottom(AssetConfig.scale(17));
                TransformableButton toggleButton = buttonCell.getActor();
                toggleButton.getButton().getCells().get(0).padBottom(AssetConfig.scale(5.0f));
            }
        }

        //Reward items, stacked below the info text
        {
            // Width is the fullscreen background width less 50 scaled units, and height matches
            // the scroll window.
            contentContainer = new VerticalContainer((int) (UiAsset.BACKGROUND_FULLSCREEN.getWidth() - AssetConfig.scale(50)), (int) infoWindow.getHeight());
            imagesAndTextContainer.add(contentContainer).right();
            Container container = new Container();

            String[] descriptionEntries = popDef.description.split(";");

            // Sources are tried in order (plan, then single reward, then description entries), and
            // only the first one that is set is shown.
            if (planId != null) {
                List<Plan> plans = AssetHelper.getPlanByID(planId, GenericDbHelper.DbType.GAME_DB);
                // Only the first plan returned is used, and its items with no resource or with a
                // quantity of zero or less are not displayed.
                if (plans != null && plans.size() > 0) {
                    List<PlanItem> planItems = plans.get(0).getPlanItems();
                    if (planItems != null && planItems.size() > 0) {
                        for (PlanItem item : planItems) {
                            DbResource resource = item.getDBResource();
                            if (resource != null && item.getOriginalQuantity() > 0) {
                                BundleItem bundleItem = new BundleItem(resource, item.getOriginalQuantity(), 17);
                                bundleItem.init();
                                container.add(bundleItem);
                            }
                        }
                    }
                }
            } else if (reward != null) {
                BundleItem bundleItem = new BundleItem(DbResource.findById(reward.itemId), reward.quantity, 17);
                bundleItem.init();
                container.add(bundleItem);
            } else {
                // Each ';' entry has the form name:quantity, and both parts are trimmed. The part
                // after ':' is read unconditionally, so every entry needs one.
                for (int i = 0; i < descriptionEntries.length; i++) {
                    String[] imageQuantity = descriptionEntries[i].split(":");
                    // If the name is a resource id, the entry becomes a BundleItem whose quantity
                    // must parse as an int, so "stars : 3" shows stars with 3 when stars is a
                    // resource. Any other name is loaded as a texture, and its quantity part is
                    // shown as plain text, so it need not be a number.
                    if (DbResource.isResource(imageQuantity[0].trim())) {
                        BundleItem bundleItem = new BundleItem(DbResource.findById(imageQuantity[0].trim()), Integer.parseInt(imageQuantity[1].trim()), 17);
                        bundleItem.init();
                        container.add(bundleItem);
                    } else {
                        VerticalContainer verticalContainer = new VerticalContainer();
                        TextureAssetImage textureAssetImage = new TextureAssetImage(TextureAsset.get(imageQuantity[0].trim(), false));
                        verticalContainer.add(textureAssetImage);

                        IntlLabel quantityLabel = new IntlLabel(imageQuantity[1].trim(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE, false), true);
                        quantityLabel.setAlignment(Align.bottom, Align.center);

                        verticalContainer.add(quantityLabel);
                        container.add(verticalContainer);
                    }
                }
            }
            contentContainer.add(container).padTop(AssetConfig.scale(10));
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId w = (WidgetId) widgetId;

        // Both buttons grant the reward before the popup is stashed, so closing still pays out;
        // only BUY_NOW goes on to open a link.
        switch (w) {
            case CLOSE_BUTTON:
                reward();
                setEventPayloadOnClose("close");
                stash(true);
                break;
            case BUY_NOW:
                reward();
                setEventPayloadOnClose("link");
                stash(true);

                // The URL is the second ';' part of announcerImage; when it is missing, the popup
                // only closes.
                String url = GenericPopupImage.getButtonUrl(popDef);
                if (url != null)
                    open(url);
                break;
        }
    }


    /**
     * Grants from the same source the layout chose, the plan first and then the single reward, and
     * does nothing when neither is set. The quantities go into a fresh difference map, which is
     * applied to the user's counts and then reported together with the extra params.
     */
    public void reward() {
        Map<String, String> extraParams = getExtraParams();
        if (planId != null) {
            List<Plan> plans = AssetHelper.getPlanByID(planId, GenericDbHelper.DbType.GAME_DB);
            if (plans != null && plans.size() > 0) {
                List<PlanItem> planItems = plans.get(0).getPlanItems();
                if (planItems != null && planItems.size() > 0) {
                    String category = miniGame != null ? miniGame : "onesignal";
                    if (miniGameId != null)
                        extraParams.put("minigame_id", miniGameId);
                    extraParams.put("category", category);
                    extraParams.put("mode", "free");
                    extraParams.put("activity_type", "collect");

                    Map<DbResource.Resource, Integer> rewardMap = User.getNewResourceDifferenceMap();

                    // Unlike the layout, items with a zero quantity still enter the map. When two
                    // items share a resource, the later quantity replaces the earlier one.
                    for (PlanItem item : planItems) {
                        DbResource resource = item.getDBResource();
                        if (resource != null)
                            rewardMap.put(resource.getResource(), item.getOriginalQuantity());
                    }
                    User.updateResourceCount(rewardMap);
                    User.addResourceCountFromMinigame(rewardMap, extraParams);
                }
            }
        } else if (reward != null) {
            Map<DbResource.Resource, Integer> rewardMap = User.getNewResourceDifferenceMap();
            // This branch resolves the id with findByResourceId, while the layout resolves the
            // same id with findById.
            rewardMap.put(DbResource.findByResourceId(reward.itemId), reward.quantity);
            User.updateResourceCount(rewardMap);
            User.addResourceCountFromMinigame(rewardMap, extraParams);
        }
    }

    /**
     * Builds the fields sent with a free collect. It takes no argument, so it does not override
     * getExtraParams(boolean) from the parent.
     */
    private Map<String, String> getExtraParams() {
        Map<String, String> extraParams = new HashMap<>();
        String category = miniGame != null ? miniGame : "onesignal";
        if (miniGameId != null)
            extraParams.put("minigame_id", miniGameId);
        extraParams.put("category", category);
        extraParams.put("mode", "free");
        extraParams.put("activity_type", "collect");

        return extraParams;
    }

    /**
     * Does nothing unless the feature is on. extraInfo2 of the feature config names an asset
     * folder: a value of promo checks promo/ and promo/images.zip, and the popup is queued only
     * when that check returns true.
     */
    public static void checkAndActivate() {
        if (!SaleSystem.FeatureClass.generic_popup_both.isFeatureOn()) return;
        FeaturesAndSale config = FeaturesAndSale.getFeaturesAndSale(SaleSystem.FeatureClass.generic_popup_both.name());
        boolean show = FeatureAssetsDownloader.checkAndDownloadAssets(config.extraInfo2 + "/", "", config.extraInfo2 + "/images.zip");
        if (show) {
            PopupAgg.addToPopupAgg(new GenericPopupCommon.GenericPopupCommonControl<>(GenericPopupBoth.class));
        }
    }


}
