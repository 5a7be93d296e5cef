/*
 * Supplies the usage loggers for this configuration variant: a debug logger and a crash-report
 * logger bound to the application. Each call to createLoggers builds new instances and returns
 * them in a fixed-size list.
 */
package app.logging2;

import android.app.Application;

import com.zenrolio.foundation.advertising.configuration.ILoggerConfigurationVariant;

import java.util.Arrays;
import java.util.List;

import analytics.DebugUsageLogger;
import analytics.UsageLogger;
import app.crashreport.CrashReportLogger;

public final class LoggerConfigVariant implements ILoggerConfigurationVariant {
    public final Application application;

    public LoggerConfigVariant(Application application) {
        this.application = application;
    }

    @Override
    public final List<UsageLogger> createLoggers() {
        return Arrays.asList(new UsageLogger[]{new DebugUsageLogger(), new CrashReportLogger(application)});
    }
}
