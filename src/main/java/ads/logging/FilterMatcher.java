/*
 * Pairs a list of logging filters with a cache of compiled patterns. RoutingLogger walks these
 * filters and reads the cache to decide whether a message reaches a logger. The shared static
 * logger reports filter category names that match no category.
 */
package ads.logging;

import com.zenrolio.foundation.android.advertising.diagnostics.AdLoggingConfig;

import app.observable.HashMapHolder;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public final class FilterMatcher {
    public static final Logger logger = LibraryLoader.createLogger("FilterMatcher", LogLevel.Info);
    public final Iterable<AdLoggingConfig.Filter> filters;
    public final HashMapHolder patternCache;

    public FilterMatcher(Iterable<AdLoggingConfig.Filter> iterable) {
        // The one-argument form gives each matcher its own new pattern cache.
        this(iterable, new HashMapHolder());
    }

    public FilterMatcher(Iterable<AdLoggingConfig.Filter> iterable, HashMapHolder hashMapHolder) {
        this.filters = iterable;
        this.patternCache = hashMapHolder;
    }
}
