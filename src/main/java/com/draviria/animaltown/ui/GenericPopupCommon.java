/*
 * Gives the generic popups a shared base: a control that builds a popup on demand and feeds it its
 * definition, plus fields for that definition and for the feature it belongs to. The order is
 * fixed: construct the popup, then call initData, which stores the definition and only then builds
 * the layout, because every layout reads popDef.
 */
package com.draviria.animaltown.ui;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PopupControlImpl;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class GenericPopupCommon extends PopUp {

    public static class GenericPopupCommonControl<T extends GenericPopupCommon> extends PopupControlImpl<T> {
        Class<T> classz;

        public GenericPopupCommonControl(Class<T> clazz) {
            super(clazz, null, UiAsset.INFO_HUD_ICON.getAsset());
            classz = clazz;
        }

        /**
         * Needs a public no-arg constructor on the class. If reflection fails, the error is
         * printed and t stays null, so the next line throws NullPointerException. The feature's
         * extraInfo names the PopupDefinition to load.
         */
        @Override
        public void show() {
            T t = null;
            try {
                t = classz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            t.initData(PopupDefinition.queryByName(FeaturesAndSale.getFeaturesAndSale(t.featureClass.name()).extraInfo));
            PopupGroup.getInstance().addPopUp(t);
        }
    }

    /**
     * Each subclass constructor sets this after super, and show() reads it to find the feature
     * config.
     */
    SaleSystem.FeatureClass featureClass;
    PopupDefinition popDef = null;

    public GenericPopupCommon(UiAsset popupWindowAsset, WidgetId widgetId) {
        super(popupWindowAsset, widgetId);
    }

    public void initData(PopupDefinition popDef) {
        this.popDef = popDef;
        initializeLayout();
    }

    protected abstract void initializeLayout();

    void open(String url) {
        GotoManager.getInstance().open(url);
    }

    @Override
    public Map<String, String> getExtraParams(boolean reshow) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Sends the raw title, so the combined popup reports heading and info text together, ';'
        // included.
        map.put("sub_type", popDef.title);
        return map;
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }
}
