/*
 * Keeps one cache object per Context, each with two list fields. getInstance looks up or creates
 * the entry for a context, but only on the main thread. The map is weakly keyed, so an entry can
 * vanish once its Context is no longer strongly reachable.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.WeakHashMap;

import advertising.AdHelper;

import app.config.FeatureFlags;

import app.logging.LibraryLoader;
import app.logging.LogLevel;
import app.logging.Logger;

import app.platform2.PlatformSpecific;

public final class BannerAdMediatorCache {
    /**
     * Weak keys let a Context be collected without removing its entry by hand. WeakHashMap is not
     * synchronized, so getInstance keeps access on the main thread.
     */
    public static final WeakHashMap<Context, BannerAdMediatorCache> cacheByContext = new WeakHashMap<>();
    public static final Logger logger = LibraryLoader.getLogger("BannerAdMediatorCache", LogLevel.Info);
    public final ArrayList bannerRequests = new ArrayList();
    public final ArrayList interstitialRequests = new ArrayList();

    public static BannerAdMediatorCache getInstance(Context context) {
        FeatureFlags featureFlags = (FeatureFlags) PlatformSpecific.getInstance();
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        // Off the main thread, strict mode throws. Otherwise the error is logged with a fresh
        // Throwable for its stack trace, and a new cache is returned that is never stored in the
        // map.
        if (mainLooper != myLooper) {
            if (featureFlags.isStrictModeEnabled()) {
                throw new UnsupportedOperationException("Expected to be running on main thread!");
            }
            AdHelper.log.error("Unexpected call on non-main thread!", new Throwable());
            return new BannerAdMediatorCache();
        }
        WeakHashMap<Context, BannerAdMediatorCache> weakHashMap = cacheByContext;
        // A null lookup means this context has no entry yet, so a new cache is created and stored.
        // Repeat calls with the same context then return that same object.
        BannerAdMediatorCache bannerAdMediatorCache = weakHashMap.get(context);
        if (bannerAdMediatorCache == null) {
            BannerAdMediatorCache bannerAdMediatorCache2 = new BannerAdMediatorCache();
            weakHashMap.put(context, bannerAdMediatorCache2);
            return bannerAdMediatorCache2;
        }
        return bannerAdMediatorCache;
    }
}
