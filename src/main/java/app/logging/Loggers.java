/*
 * Each call returns a new Logger; none is cached.
 */
package app.logging;

/**
 * Creates named loggers.
 */
public final class Loggers {
    private Loggers() {
    }

    public static Logger create(String name, LogLevel level) {
        return new Logger(name, level);
    }
}
