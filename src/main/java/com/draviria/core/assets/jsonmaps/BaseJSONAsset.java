/*
 * Holds one element of a JSON map: an asset file name relative to a base directory, plus placement
 * attributes filled by JSON parsing. These are position, scale, rotation, tint, flips, parallax
 * depth and z-order. The loader sets the base path, getAssetPath and getTextureAsset then resolve
 * the file, and validateAttrs rejects elements that lack required attributes.
 */
package com.draviria.core.assets.jsonmaps;

import com.badlogic.gdx.graphics.Color;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SkeletalAsset;
import com.draviria.core.assets.TextureAsset;

public class BaseJSONAsset {
    protected String   basePath;
    protected String   asset;
    protected boolean  flipVertically = false;
    protected boolean  flipHorizontally = false;
    /**
     * -2147483647 marks "not set" for this field and zOrder, and validateAttrs throws while it
     * remains. A JSON value equal to it is therefore treated as missing.
     */
    protected int      parallaxDepth = -2147483647;
    protected int      zOrder = -2147483647;
    protected int      x;
    protected int      y;
    protected float    scaleX = 1;
    protected float    scaleY = 1;
    /**
     * The default is the shared Color.WHITE instance, which validateAttrs compares by identity to
     * tell whether a tint was supplied.
     */
    protected Color    tint = Color.WHITE;
    protected float    rotation = 0;

    public BaseJSONAsset() {
    }

    public void setAssetBasePath(String path) {
        basePath = path;
    }

    public String getAssetBasePath() {
        return basePath;
    }

    public String getAssetPath() {
        // With base "maps/town" and asset "tree.png", this gives "maps/town/tree.png"; the base
        // path must be set first.
        return basePath + "/" + asset;
    }

    public TextureAsset getTextureAsset() {
        // Skeleton paths get a SkeletalAsset, particle paths give null, and any other path gives a
        // plain TextureAsset.
        return AssetConfig.isSkeletonAsset(getAssetPath()) ? SkeletalAsset.get(getAssetPath()) :
                AssetConfig.isParticleAsset(getAssetPath()) ? null : TextureAsset.get(getAssetPath(), false);
    }

    public void validateAttrs() {
        if(asset == null || asset.equals("")) {
            throw new RuntimeException("asset attribute not defined for one of the elements");
        }
        if(parallaxDepth == -2147483647) {
            throw new RuntimeException("parallaxDepth not defined for " + asset);
        }
        if(zOrder == -2147483647) {
            throw new RuntimeException("zOrder not defined for " + asset);
        }
        // Only a parsed tint object, never the shared WHITE constant, has its alpha changed.
        // Because a zero alpha is raised to 1, a fully transparent tint cannot be expressed.
        if(tint != Color.WHITE && tint.a == 0) {
            //Alpha is not set or has an explicit zero value. Just default it to 1.
            tint.a = 1;
        }
    }

    public int getParallaxDepth() {
        return parallaxDepth;
    }

    public int getZOrder() {
        return zOrder;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Color getTint() {
        return tint;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public String toString() {
        // Returns the asset name followed by Object's class-and-hash string.
        return asset + super.toString();
    }

    public boolean isVerticallyFlipped() {
        return flipVertically;
    }

    public boolean isHorizontallyFlipped() {
        return flipHorizontally;
    }
}
