package app.crashreport;

/**
 * Settings of crash reporting that CustomKeysSetter is given.
 */
public interface CrashReportSettings {
}
