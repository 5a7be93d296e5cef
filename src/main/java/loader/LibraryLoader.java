package loader;

import logging.LogLevel;
import logging.Logger;

/**
 * Creates the named logger of a library class.
 */
public final class LibraryLoader {
    private LibraryLoader() {
    }

    public static Logger load(String name) {
        return new Logger(name, LogLevel.Info);
    }
}
