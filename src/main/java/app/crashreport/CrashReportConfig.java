package app.crashreport;

import analytics.AbstractUsageLogger;
import analytics.AdEventFilter;
import analytics.EventFilter;
import app.platform2.PlatformSpecific;
import features.FeatureFlags;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds static defaults that are built when the class loads, from ConfigBuilder.
 */
public final class CrashReportConfig {

    public static final Companion Default;
    public static final CrashReportConfig defaults;

    static {
        Default = new Companion((g_2)null);
    }

    public final long timeout;
    public final EventFilter eventFilter;
    public final boolean enabled;
    public final boolean logEvents;

    public CrashReportConfig(long timeout, EventFilter eventFilter, boolean enabled, boolean logEvents, g_2 marker) {
        this.timeout = timeout;
        this.eventFilter = eventFilter;
        this.enabled = enabled;
        this.logEvents = logEvents;
    }

    static {
        // Runs at class initialization, so PlatformSpecific must already return a FeatureFlags
        // here. Otherwise the cast throws and the class fails to load.
        ConfigBuilder builder = new ConfigBuilder();

        long timeout = builder.timeout;
        AdEventFilter eventFilter = builder.eventFilter;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventFilter, "eventFilter");

        // The feature flag overrides enabled: reporting is off whenever it reports disabled.
        boolean enabled = builder.disabled ? false : builder.enabled;

        defaults = new CrashReportConfig(timeout, eventFilter, enabled, builder.logEvents, null);
    }

    public static final class Companion {

        public Companion(g_2 marker) {
        }
    }

    public static final class ConfigBuilder {

        public final long timeout;
        public final boolean disabled;
        public final AdEventFilter eventFilter = AbstractUsageLogger.noAdsFilter;
        public final boolean enabled = true;
        public final boolean logEvents = true;

        public ConfigBuilder() {
            ph.b_2.a_2 timeSpanCompanion = ph.b_2.b;
            // The timeout is 300 seconds, which is five minutes.
            this.timeout = ph.d_2.b(300, ph.e_2.SECONDS);

            this.disabled = ((FeatureFlags)PlatformSpecific.getInstance()).isReportingDisabled();
        }
    }
}
