/*
 * Each logging method does nothing unless the shared config is enabled, and events also need its
 * logEvents flag. User activity and events become Crashlytics breadcrumbs. Errors and exceptions
 * first get the app's lifecycle state as custom keys through setCustomKeys, then have the
 * throwable recorded as a non-fatal report, so the keys describe the moment of the failure.
 */
package app.crashreport;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.KeyValueBuilder;

import analytics.AbstractUsageLogger;
import analytics.Event;

/**
 * Sends events, user activity and errors to the crash reports as breadcrumbs and non-fatal
 * exceptions, as CrashReportConfig.defaults allows.
 */
public final class CrashReportLogger extends AbstractUsageLogger {
    public final Application application;
    public final CrashReportConfig config = CrashReportConfig.defaults;

    public CrashReportLogger(Application application) {
        this.application = application;
        // The config's event filter joins the inherited filter list when the logger is built.
        this.filters.add(this.config.eventFilter);
    }

    @Override
    public void logEvent(Event event) {
        if (this.config.enabled && this.config.logEvents) {
            FirebaseCrashlytics.getInstance().log(String.valueOf(event));
        }
    }

    @Override
    public void logUserActivity(String log) {
        if (this.config.enabled) {
            FirebaseCrashlytics.getInstance().log(log);
        }
    }

    @Override
    public void logError(String tag, Throwable e) {
        if (this.config.enabled) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // The tag is logged as a breadcrumb before the exception, so the report shows which
            // component raised it.
            crashlytics.log(tag);
            // Keys are set before recordException so that they are attached to this report.
            setCustomKeys(crashlytics);
            crashlytics.recordException(e);
        }
    }

    @Override
    public void logException(Throwable e) {
        if (this.config.enabled) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            setCustomKeys(crashlytics);
            crashlytics.recordException(e);
        }
    }

    /** The app's state when the error is recorded: visible (started) and in the foreground (resumed). */
    private void setCustomKeys(FirebaseCrashlytics crashlytics) {
        Lifecycle.State state = ProcessLifecycleOwner.get().getLifecycle().getCurrentState();
        // For a paused but still visible app (state STARTED) this passes true and false; for a
        // resumed one it passes true and true.
        new CustomKeysSetter(state.isAtLeast(Lifecycle.State.STARTED), state.isAtLeast(Lifecycle.State.RESUMED),
                this.application, null).invoke(new KeyValueBuilder(crashlytics));
    }
}
