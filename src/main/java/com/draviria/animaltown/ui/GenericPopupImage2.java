/*
 * Registers a second image popup under its own widget id and feature, reusing the parent's layout
 * and click handling unchanged.
 */
package com.draviria.animaltown.ui;

import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PopupAgg;

public class GenericPopupImage2 extends GenericPopupImage {

    public GenericPopupImage2() {
        this(WidgetId.GENERIC_POPUP_IMAGE2);
    }


    public GenericPopupImage2(WidgetId widgetId) {
        super(widgetId);
        // featureClass picks the config whose extraInfo names the definition: this popup's own.
        featureClass = SaleSystem.FeatureClass.generic_popup_image2;
    }

    /**
     * Runs the same check as the parent for generic_popup_image2. Being static, it hides
     * GenericPopupImage.checkAndActivate rather than overriding it, so each must be called through
     * its own class.
     */
    public static void checkAndActivate() {
        if (!SaleSystem.FeatureClass.generic_popup_image2.isFeatureOn()) return;
        FeaturesAndSale config = FeaturesAndSale.getFeaturesAndSale(SaleSystem.FeatureClass.generic_popup_image2.name());
        boolean show = FeatureAssetsDownloader.checkAndDownloadAssets(config.extraInfo2 + "/", "", config.extraInfo2 + "/images.zip");
        if (show)
            PopupAgg.addToPopupAgg(new GenericPopupCommon.GenericPopupCommonControl<>(GenericPopupImage2.class));
    }
}
