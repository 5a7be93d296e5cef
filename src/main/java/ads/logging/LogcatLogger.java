/*
 * Reports each diagnostics message as an error under the tag AdLogger. The "category: message"
 * text is wrapped in an exception built from the int argument plus one.
 */
package ads.logging;

import com.zenrolio.foundation.android.advertising.diagnostics.LogCategory;

import analytics.UsageLogger;
import logging.ExceptionFactory;

public final class LogcatLogger implements DiagnosticsLogger {
    public final UsageLogger logger;

    public LogcatLogger(UsageLogger usageLogger) {
        this.logger = usageLogger;
    }

    @Override
    public final void log(LogCategory logCategory, String str, int i) {
        this.logger.logError("AdLogger", ExceptionFactory.create(i + 1, String.format("%s: %s", logCategory, str)));
    }
}
