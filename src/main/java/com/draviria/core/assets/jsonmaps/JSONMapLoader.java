/*
 * Loads JSON map files for the libGDX AssetManager, with getDependencies doing the work. It parses
 * the file into JSONMapAssetData, sets each element's base path to the map's folder, and returns
 * one texture or skeleton dependency per distinct image. Particles are skipped, as are images
 * already reported as failed for that map. loadSync then returns the parsed data, so the loader
 * relies on getDependencies running first for the same file. Two static maps link images to the
 * maps that use them. notifyFailedAsset uses them to mark those maps UNKNOWN and drop the image on
 * their next load, and dispose clears both.
 */
package com.draviria.core.assets.jsonmaps;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.cedarsoftware.util.io.android.JsonReader;
import com.draviria.backend.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.AssetLoadListener;
import com.draviria.core.assets.AssetStorage;
import com.draviria.core.assets.GameAssetManager;
import com.draviria.core.assets.SkeletalAsset;
import com.draviria.core.assets.skeleton.SkeletonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JSONMapLoader extends AsynchronousAssetLoader<JSONMapAssetData, JSONMapAsset.JSONMapParameter> {
    /**
     * Parsed data of the file most recently passed to getDependencies.
     */
    protected JSONMapAssetData jsonMapData;
    /**
     * Map file name mapped to the set of image paths reported as failed for that map.
     */
    protected static ObjectMap<String, Set<String>> failedAssetsMap = new ObjectMap<String, Set<String>>();
    /**
     * Image path mapped to the map files that reference it; shared by every loader instance.
     */
    public static Map<String, Set<String>> jsonMapAssetMap = new HashMap<String, Set<String>>();
    /**
     * Image paths already added for the current map, so elements sharing one image produce one
     * descriptor.
     */
    protected List<String> addedDeps = new ArrayList<String>();

    public JSONMapLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * Left empty because parsing and dependency setup all happen in getDependencies.
     */
    @Override
    public void loadAsync(AssetManager manager, String fileName, JSONMapAsset.JSONMapParameter parameter) {
    }

    @Override
    public JSONMapAssetData loadSync(AssetManager manager, String fileName, JSONMapAsset.JSONMapParameter parameter) {
        // A callback is only added when the caller set none; a null parameter gets no callback.
        if(parameter != null && parameter.loadedCallback == null) {
            //Add on loading complete callback.
            parameter.loadedCallback = AssetLoadListener.getInstance();
        }
        return jsonMapData;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, JSONMapAsset.JSONMapParameter parameter) {
        // Cleared first so that a failed parse cannot leave the previous map's data or dependency
        // list in place.
        jsonMapData = null;
        addedDeps.clear();

        FileHandle fileHandle = resolve(fileName);
        try {
            String jsonString = Utility.readTextFile(fileHandle.read());
            //Append the json text with the object type to support json parsing to java objects.
            String jsonText = "{" + "\"@type\":\"" + JSONMapAssetData.class.getName() + "\", " + jsonString.substring(1);
            jsonMapData = (JSONMapAssetData) JsonReader.toJava(jsonText,false) ;
        } catch (GdxRuntimeException e) {
            // On a read failure of an external copy, deletes it and marks the status UNKNOWN so
            // the status no longer points at the deleted file. The failure is then passed on.
            GameAssetManager.FileStatus status = GameAssetManager.GameFileHandleResolver.getFileStatus(fileName);
            if(status.equals(GameAssetManager.FileStatus.EXTERNAL)) {
                fileHandle.delete();
                GameAssetManager.GameFileHandleResolver.updateFileInfoMap(fileName, GameAssetManager.FileStatus.UNKNOWN);
                jsonMapData = null;
            }
            throw e;
        }

        Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>();

        for(BaseJSONAsset asset: jsonMapData.getAllAssets()) {
            FileHandle parentHandle = fileHandle.parent();
            // Element asset names are resolved against the map file's own folder.
            asset.setAssetBasePath(AssetStorage.getRelativeAssetPath(parentHandle.path()));
            // Backslashes become slashes and ".cim" becomes ".png", so "maps\town\tree.cim" is
            // requested as "maps/town/tree.png".
            String pngFileName = asset.getAssetPath().replaceAll("\\\\", "/")
                    .replace(".cim", ".png");
            String relativeFileName = AssetStorage.getRelativeAssetPath(pngFileName);
            Set<String> failedAssets = failedAssetsMap.get(fileName);
            boolean hasDependencyFailed = failedAssets!=null && failedAssets.contains(relativeFileName);
            if(hasDependencyFailed) {
                System.out.println();
            }
            // Failed images are left out, so the map can load without them.
            if(!addedDeps.contains(relativeFileName) && !hasDependencyFailed) {
                AssetDescriptor dependency;
                if (AssetConfig.isSkeletonAsset(relativeFileName)) {
                    // Skeleton dependencies always use the default filters, whatever the parameter
                    // holds.
                    SkeletalAsset.SkeletalAssetParameter tm = new SkeletalAsset.SkeletalAssetParameter();
                    tm.minFilter = AssetConfig.DEFAULT_MIN_TEXTURE_FILTER;
                    tm.magFilter = AssetConfig.DEFAULT_MAG_TEXTURE_FILTER;
                    dependency = new AssetDescriptor<SkeletonData>(relativeFileName, SkeletonData.class, tm);
                } else if (AssetConfig.isParticleAsset(relativeFileName)){
                    //Particle assets are not loaded as dependencies
                    continue;
                } else {
                    // With a null parameter, the texture keeps TextureParameter's own defaults.
                    TextureLoader.TextureParameter params = new TextureLoader.TextureParameter();
                    if (parameter != null) {
                        params.format = parameter.format;
                        params.genMipMaps = parameter.genMipMaps;
                        params.minFilter = parameter.minFilter;
                        params.magFilter = parameter.magFilter;
                    }
                    dependency = new AssetDescriptor<Texture>(relativeFileName, Texture.class, params);
                }
                // Only images actually added as dependencies are linked back to this map.
                if(!jsonMapAssetMap.containsKey(relativeFileName)) {
                    jsonMapAssetMap.put(relativeFileName, new HashSet<String>(1));
                }
                jsonMapAssetMap.get(relativeFileName).add(fileName);
                addedDeps.add(relativeFileName);
                dependencies.add(dependency);
            }
        }
        return dependencies;
    }

    /**
     * fileName is an image path as recorded during getDependencies; unknown names are ignored.
     * Every map using that image is marked UNKNOWN, and the image is added to each map's failed
     * set.
     */
    public static void notifyFailedAsset(String fileName) {
        if(jsonMapAssetMap.containsKey(fileName)) {
            Set<String> mapFileNames = jsonMapAssetMap.get(fileName);
            GameAssetManager.GameFileHandleResolver.updateFileInfoMap(mapFileNames, GameAssetManager.FileStatus.UNKNOWN);
            for(String mapFileName: mapFileNames) {
                Set<String> failedAssets = failedAssetsMap.get(mapFileName);
                if(failedAssets == null) {
                    failedAssets = new HashSet<String>();
                    failedAssetsMap.put(mapFileName, failedAssets);
                }
                failedAssets.add(fileName);
            }
        }
    }

    /**
     * Clears the static state shared by all loader instances, forgetting both image-to-map links
     * and recorded failures.
     */
    public static void dispose() {
        failedAssetsMap.clear();
        jsonMapAssetMap.clear();
    }
}
