/*
 * Writes each diagnostics message to a usage logger's user-activity log as the text "category:
 * message". The int argument is not used.
 */
package ads.logging;

import com.zenrolio.foundation.android.advertising.diagnostics.LogCategory;

import analytics.UsageLogger;

public final class FormattedLogger implements DiagnosticsLogger {
    public final UsageLogger output;

    public FormattedLogger(UsageLogger usageLogger) {
        this.output = usageLogger;
    }

    @Override
    public final void log(LogCategory logCategory, String str, int i) {
        String message = String.format("%s: %s", logCategory, str);
        this.output.logUserActivity(message);
    }
}
