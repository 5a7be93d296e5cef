/*
 * Each call builds a new Logger, and nothing is cached or shared.
 */
package app.diagnostics;

/**
 * Creates named loggers.
 */
public final class LibraryLoader {
    private LibraryLoader() {
    }

    public static Logger createLogger(String name, LogLevel level) {
        return new Logger(name, level);
    }
}
