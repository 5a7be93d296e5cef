/*
 * Each create call returns a new log.Logger with its own LogWriter.
 */
package log;

/**
 * Creates named loggers.
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger create(String name, LogLevel level) {
        return new Logger(name, level);
    }
}
