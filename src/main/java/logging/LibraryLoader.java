package logging;

/**
 * Creates the named loggers of the library classes.
 */
public final class LibraryLoader {
    private LibraryLoader() {
    }

    public static Logger getLogger(String name, LogLevel level) {
        return new Logger(name, level);
    }

    public static Logger createLogger(String name, LogLevel level) {
        return new Logger(name, level);
    }

    /** The logger of the name at the Info level, the level the library classes log at. */
    public static Logger getLogger(String name) {
        return getLogger(name, LogLevel.Info);
    }

    public static Logger createLogger(String name) {
        return createLogger(name, LogLevel.Info);
    }
}
