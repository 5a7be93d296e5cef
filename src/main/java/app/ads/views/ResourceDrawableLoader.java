/*
 * Loads drawables from Android resources by id through ResourceDrawables, and keeps one shared
 * ConfigurationCache holding a bounded drawable cache and the last seen configuration. The first
 * loader built while the application instance exists snapshots the current configuration and
 * registers the cache for configuration callbacks; later loaders skip that step. On a
 * configuration change the cache updates its stored configuration, then walks the changed bits and
 * the cached entries.
 */
package app.ads.views;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import cache.BoundedCache;
import com.zenrolio.foundation.android.FoundationApplication;
import drawables.ResourceDrawables;

import java.util.Iterator;

public final class ResourceDrawableLoader implements DrawableProvider, resource.ResourceSource {

    public final Context context;
    /**
     * Static and created once at class load, so all loaders share one cache and one registration.
     */
    public static final ConfigurationCache cache;

    public static final class ConfigurationCache implements ComponentCallbacks {
        public final BoundedCache<String, CachedDrawable> drawableCache;
        public Configuration lastConfig;

        public static final class CachedDrawable {
        }

        public ConfigurationCache() {
            // Holds at most 500 entries.
            drawableCache = new BoundedCache<>(500);
        }

        /**
         * Indexed by bit position: bit i of the change mask maps to configChangeFlags[i].
         */
        public static final int[] configChangeFlags = {1, 2, 4, 8, 16, 32, 64, 128, 2048, 4096, 512, 8192};

        @Override
        public final void onConfigurationChanged(Configuration config) {
            // updateFrom copies the new values into lastConfig and returns a bit mask of the
            // fields that changed; lastConfig must already have been set by a constructor, or this
            // call throws NullPointerException.
            int changeMask = this.lastConfig.updateFrom(config);
            for (int i = 0; i < configChangeFlags.length; i++) {
                if ((changeMask & (1 << i)) != 0) {
                    int flag = configChangeFlags[i];
                }
            }
            Iterator<CachedDrawable> iterator = this.drawableCache.snapshot().values().iterator();
            while (iterator.hasNext()) {
                CachedDrawable cachedDrawable = iterator.next();
            }
        }

        @Override
        public final void onLowMemory() {
        }
    }

    static {
        cache = new ConfigurationCache();
    }

    public ResourceDrawableLoader(Context context) {
        this.context = context;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inInputShareable = true;
        options.inPurgeable = true;
        Resources resources = context.getResources();
        ConfigurationCache cache = ResourceDrawableLoader.cache;
        // A non-null lastConfig marks the cache as registered, so registration happens once; if no
        // application instance exists yet, nothing is registered and the next loader tries again.
        if (cache.lastConfig == null && FoundationApplication.getInstance() != null) {
            cache.lastConfig = new Configuration(resources.getConfiguration());
            FoundationApplication.getInstance().configurationListeners.add(cache);
        }
    }

    @Override
    public final Drawable getDrawable(int id) {
        return ResourceDrawables.load(this.context, id);
    }
}
