package app.logging;

/**
 * The least severe level a logger writes; same scale as logging.LogLevel.
 */
public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error;

    public logging.LogLevel toLogging() {
        return logging.LogLevel.values()[ordinal()];
    }
}
