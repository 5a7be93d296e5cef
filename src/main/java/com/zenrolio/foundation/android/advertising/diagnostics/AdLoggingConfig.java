/*
 * Holds the settings AdDiagnosticsLogger.start reads: whether logging is on, the remote throttle
 * interval, whether to log to a file, and per-logger filter lists keyed by logger name. Instances
 * exist only as the three presets built in the static block.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoggingConfig {

    public boolean enabled;
    public int remoteThrottleSeconds;
    public boolean localFileLoggerEnabled;

    public Map<String, List<Filter>> filters;

    /**
     * Presets start enabled, with no file logging, an empty filter map and a zero throttle, which
     * start reads as 300 seconds.
     */
    private AdLoggingConfig() {
        this.enabled = true;
        this.localFileLoggerEnabled = false;
        this.filters = new HashMap<>();
        this.remoteThrottleSeconds = 0;
    }

    public static final class Filter {

        public final String key;
        public final boolean optional;
        /**
         * Left null by the two-argument constructor; start treats an optional filter with an empty
         * extra as not selecting its category.
         */
        public String extra;

        public Filter(String key, boolean optional) {
            this.key = key;
            this.optional = optional;
        }

        public Filter(String key, boolean optional, String extra) {
            this(key, optional);

            this.extra = extra;
        }
    }

    public static final AdLoggingConfig DEBUG;
    public static final AdLoggingConfig PANIC;
    public static final AdLoggingConfig DEFAULT;

    static {
        DEBUG = new AdLoggingConfig();
        // An empty list under "local" gives the local logger a matcher with no filters and selects
        // no categories in start's scan.
        DEBUG.filters.put("local", new ArrayList<>());

        DEFAULT = new AdLoggingConfig();
        DEFAULT.filters.put("local", Arrays.asList(new Filter("Status", true), new Filter("Url", false, "AdMobBanner")));
        // start's category scan reads only the "local" and "remote" keys, so it does not consider
        // this entry.
        DEFAULT.filters.put("panic", Arrays.asList(new Filter(null, false)));

        PANIC = new AdLoggingConfig();
        PANIC.filters.put("remote", Arrays.asList(new Filter("WebViewSetUrl", false)));
        PANIC.filters.put("local", new ArrayList<>());
    }
}
