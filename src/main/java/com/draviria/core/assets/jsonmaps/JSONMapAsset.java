/*
 * Fits a JSON map file into the TextureAsset lifecycle. It loads a JSONMapAssetData through the
 * asset manager instead of a texture, and uses JSONMapParameter to pass texture filters on to the
 * map's image dependencies. The parsed backdrops, decorations and foregrounds are then exposed.
 * Texture hooks are stubbed: there is no region, no texture, and it is never transparent. get
 * reuses an existing asset for the same path, and getExpandableBackdropMapAsset builds an
 * in-memory map around a single backdrop without reading any file.
 */
package com.draviria.core.assets.jsonmaps;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.AssetLogger;
import com.draviria.core.assets.TextureAsset;

public class JSONMapAsset extends TextureAsset {
    protected JSONMapAssetData assetData;

    protected JSONMapAsset(String fileName) {
        super(fileName, false);
    }

    @Override
    public void setRegion(int regionWidth, int regionHeight) {
        //Ignoring
    }

    @Override
    public Texture getTexture() {
        // Always null; callers draw the map's elements instead.
        return null;
    }

    @Override
    protected Class getAssetType() {
        return JSONMapAssetData.class;
    }

    @Override
    protected boolean hasTransparencyData() {
        return false;
    }

    @Override
    protected void setTextureRegions() {
        // Pulls the parsed data from the asset manager. Until this runs, assetData is null, so the
        // element getters throw and parallaxEnabled returns false.
        this.assetData = assetManager.get(fileName, JSONMapAssetData.class);
    }

    @Override
    public void resetRegion() {
        //Nothing to do
    }

    @Override
    protected void setTextureRegion(TextureRegion region) {
    }

    @Override
    public boolean isTransparent(int x, int y, boolean isFlipped) {
        return false;
    }

    @Override
    protected void addToAssetManager() {
        // Only the two filters are copied. Format and genMipMaps keep their defaults, and the
        // loader applies all four to each texture dependency.
        JSONMapParameter tm = new JSONMapParameter();
        tm.minFilter = minFilter;
        tm.magFilter = magFilter;
        assetManager.load(fileName, JSONMapAssetData.class, tm);
        AssetLogger.debug("Loading File  to Asset Manager : ", this);
    }

    public static JSONMapAsset get(String mapPath) {
        // The key is just the path, so one map file maps to one shared instance.
        String imageKey = mapPath;
        JSONMapAsset asset = getExistingAsset(mapPath, imageKey, JSONMapAsset.class);
        if(asset == null) {
            // A new asset is only constructed here; queuing it for loading happens elsewhere in
            // the lifecycle.
            asset = new JSONMapAsset(mapPath);
            asset.imageKey = imageKey;
        }
        return asset;
    }

    public JSONBackdropAsset[] getBackdrops() {
        return assetData.getBackdrops();
    }

    public BaseJSONAsset[] getDecorations() {
        return assetData.getDecorations();
    }

    public BaseJSONAsset[] getForegrounds() {
        return assetData.getForegrounds();
    }

    public boolean parallaxEnabled() {
        return assetData == null ? false : assetData.parallax;
    }

    public static JSONMapAsset getExpandableBackdropMapAsset(TextureAsset backdropAsset, boolean tile) {
        // The empty file name and an isLoaded that always returns true make this asset count as
        // ready with no file behind it.
        JSONMapAsset asset = new JSONMapAsset("") {
            @Override
            public boolean isLoaded() {
                return true;
            }
        };
        JSONBackdropAsset backdropJSONAsset = JSONBackdropAsset.getBackdropJSONAsset(backdropAsset, tile);
        asset.assetData = JSONMapAssetData.getJsonMapAssetData(backdropJSONAsset);
        return asset;
    }

    @Override
    protected boolean isTextureDataInvalid() {
        // Invalid exactly until assetData has been set, either by setTextureRegions or by
        // getExpandableBackdropMapAsset.
        return assetData == null;
    }

    @Override
    public boolean isLoaded() {
        return super.isLoaded();
    }

    /**
     * Carries texture settings from the map asset to the loader, which copies them into each
     * texture dependency it creates.
     */
    public static class JSONMapParameter extends AssetLoaderParameters<JSONMapAssetData> {
        public Texture.TextureFilter minFilter = AssetConfig.DEFAULT_MIN_TEXTURE_FILTER;
        public Texture.TextureFilter magFilter = AssetConfig.DEFAULT_MAG_TEXTURE_FILTER;
        public Pixmap.Format format = Pixmap.Format.RGBA8888;
        public boolean genMipMaps = false;
    }
}
