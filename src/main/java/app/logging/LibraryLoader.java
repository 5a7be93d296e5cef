/*
 * Makes each named Logger, whose level maps to logging.LogLevel by ordinal.
 */
package app.logging;

/**
 * Creates named loggers.
 */
public final class LibraryLoader {
    private LibraryLoader() {
    }

    public static Logger getLogger(String name, LogLevel level) {
        return new Logger(name, level);
    }
}
