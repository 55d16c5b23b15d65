/*
 * Reuses the combined reward popup under its own widget id and feature config, so a second one can
 * run alongside the first.
 */
package com.draviria.animaltown.ui;

import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PopupAgg;

public class GenericPopupBoth2 extends GenericPopupBoth {

    public GenericPopupBoth2() {
        this(WidgetId.GENERIC_POPUP_BOTH2);
    }

    public GenericPopupBoth2(WidgetId widgetId) {
        super(widgetId);
        // Replaces the featureClass set by the parent constructor, so show() reads the
        // generic_popup_both2 config. No src is passed, so src stays null.
        featureClass = SaleSystem.FeatureClass.generic_popup_both2;
    }

    /**
     * Hides the parent's static method rather than overriding it, and checks and queues only this
     * class.
     */
    public static void checkAndActivate() {
        if (!SaleSystem.FeatureClass.generic_popup_both2.isFeatureOn())
            return;
        FeaturesAndSale config = FeaturesAndSale.getFeaturesAndSale(SaleSystem.FeatureClass.generic_popup_both2.name());
        boolean show = FeatureAssetsDownloader.checkAndDownloadAssets(config.extraInfo2 + "/", "", config.extraInfo2 + "/images.zip");
        if (show)
            PopupAgg.addToPopupAgg(new GenericPopupCommonControl<>(GenericPopupBoth2.class));
    }
}
