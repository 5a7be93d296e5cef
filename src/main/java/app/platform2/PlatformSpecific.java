/*
 * Abstract base of the platform object kept in the static instance field. getInstance hands it out
 * and throws until it is set. registerBindings puts it into the container as PlatformInfo along
 * with a Tracker resolver, and getLogger supplies a logger even when none is set.
 */
package app.platform2;

import analytics.DebugUsageLogger;
import analytics.UsageLogger;
import app.container.ManagedContainer;
import container.Resolver;
import tracking.NullTracker;
import tracking.Tracker;

public abstract class PlatformSpecific implements PlatformInfo {

    static {
        new LogWriter();
    }

    public static PlatformSpecific instance;

    public int counter;
    public Tracker tracker;
    public UsageLogger logger;
    public time.DefaultClock clock;
    /** Reads the history's stored dates; null means datetime.DateParsers.DEFAULT. */
    public datetime.DateParser dateParser;

    public abstract int getMode();

    @Override
    public String getName() {
        return "Unknown";
    }

    public void registerBindings(ManagedContainer container) {
        container.beginRegistration(PlatformInfo.class).registerInstance(this);
        class TrackerResolver implements Resolver<Tracker> {
            @Override
            public final Tracker createInstance(ManagedContainer.ContainerActivator activator) {
                // The tracker field is read when createInstance runs, not at registration, and a
                // null tracker yields NullTracker.instance.
                return tracker == null ? NullTracker.instance : tracker;
            }
        }
        container.beginRegistration(Tracker.class).registerResolver(new TrackerResolver());
    }

    public static PlatformSpecific getInstance() {
        if (instance == null) {
            // LogWriter reads the field directly instead, so logging before setup is skipped
            // rather than thrown.
            throw new UnsupportedOperationException("PlatformSpecific is not initialized.");
        }
        return instance;
    }

    public final UsageLogger getLogger() {
        // While logger is null, each call returns a new DebugUsageLogger.
        return logger == null ? new DebugUsageLogger() : logger;
    }
}
