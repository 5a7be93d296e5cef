/*
 * Collects the file names in the asset folder "cache" into a set when built through the
 * AssetManager constructor.
 */
package resources;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import assets.ResourceMap;

import logging.Logger;
import logging.LibraryLoader;
import logging.LogLevel;

public final class AssetCache implements ResourceMap {

    public static final Logger LOG = LibraryLoader.getLogger("AndroidResourceMap", LogLevel.Info);

    public AssetCache(AssetManager assetManager) throws IOException {
        this(assetManager, loadCacheNames(assetManager));
    }

    /**
     * If listing the folder fails, the error is logged and an empty set is returned instead of
     * throwing.
     */
    private static Set<String> loadCacheNames(AssetManager assetManager) {
        final HashSet<String> cacheFileNames = new HashSet<String>();
        try {
            final String[] assetFiles = assetManager.list("cache");
            for (String assetFileName : assetFiles) {
                cacheFileNames.add(assetFileName);
            }
        } catch (IOException e) {
            LOG.error("Error loading assets cache.", e);
        }

        return cacheFileNames;
    }

    public AssetCache(AssetManager assetManager, Set<String> cacheFileNames) {
    }
}
