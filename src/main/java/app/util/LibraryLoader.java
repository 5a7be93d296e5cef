package app.util;

import logging.LogLevel;
import logging.Logger;

/**
 * Creates the Info-level logger of a named class.
 */
public final class LibraryLoader {
    private LibraryLoader() {
    }

    public static Logger load(String name) {
        return new Logger(name, LogLevel.Info);
    }
}
