/*
 * Each call builds a new logging.Logger, so nothing is cached.
 */
package logging;

/**
 * Creates named loggers.
 */
public final class LogFactory {
    private LogFactory() {
    }

    public static Logger getLogger(String name, LogLevel level) {
        return new Logger(name, level);
    }

    /**
     * The Info threshold drops DEBUG and VERBOSE messages.
     */
    public static Logger getLog(String name) {
        return new Logger(name, LogLevel.Info);
    }
}
