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
}
