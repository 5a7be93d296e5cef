/*
 * Holds crash reporting settings: a timeout, an event filter, an enabled switch and whether events
 * are logged. The static defaults instance is built once at class initialization from
 * ConfigBuilder. Its enabled value is forced to false when the platform's feature flags report
 * that reporting is disabled.
 */
package app.crashreport;

import analytics.AbstractUsageLogger;
import analytics.AdEventFilter;
import analytics.EventFilter;
import app.platform2.PlatformSpecific;
import features.FeatureFlags;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashReportConfig {

    public static final Companion Default;
    public static final CrashReportConfig defaults;

    static {
        Default = new Companion((DefaultConstructorMarker)null);
    }

    public final long timeout;
    public final EventFilter eventFilter;
    public final boolean enabled;
    public final boolean logEvents;

    public CrashReportConfig(long timeout, EventFilter eventFilter, boolean enabled, boolean logEvents, DefaultConstructorMarker marker) {
        this.timeout = timeout;
        this.eventFilter = eventFilter;
        this.enabled = enabled;
        this.logEvents = logEvents;
    }

    static {
        ConfigBuilder builder = new ConfigBuilder();

        long timeout = builder.timeout;
        AdEventFilter eventFilter = builder.eventFilter;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventFilter, "eventFilter");

        // With isReportingDisabled true, enabled becomes false even though the builder's own
        // enabled is true.
        boolean enabled = builder.disabled ? false : builder.enabled;

        defaults = new CrashReportConfig(timeout, eventFilter, enabled, builder.logEvents, null);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class ConfigBuilder {

        public final long timeout;
        public final boolean disabled;
        public final AdEventFilter eventFilter = AbstractUsageLogger.noAdsFilter;
        public final boolean enabled = true;
        public final boolean logEvents = true;

        public ConfigBuilder() {
            kotlin.time.Duration.Companion timeSpanCompanion = kotlin.time.Duration.Companion;
            // 300 seconds as a Kotlin Duration. Stored in a long, it holds Duration's raw encoded
            // value rather than a plain count of seconds.
            this.timeout = kotlin.time.DurationKt.toDuration(300, kotlin.time.DurationUnit.SECONDS);

            // Runs while defaults is being built, so the platform instance must implement
            // FeatureFlags or the cast fails during class initialization.
            this.disabled = ((FeatureFlags)PlatformSpecific.getInstance()).isReportingDisabled();
        }
    }
}
