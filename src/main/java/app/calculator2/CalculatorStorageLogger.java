/*
 * A DatabaseCache subclass whose constructor only forwards both arguments; loading the class
 * creates one static Info-level logger named CalculatorStorage.
 */
package app.calculator2;

import data.cache.DatabaseCache;
import data.cache.DatabaseFactory;

import diagnostics.LibraryLoader;
import diagnostics.LogLevel;
import diagnostics.Logger;

public final class CalculatorStorageLogger extends DatabaseCache {
    public static final Logger logger = LibraryLoader.getLogger("CalculatorStorage", LogLevel.Info);

    public CalculatorStorageLogger(String applicationId, DatabaseFactory factory) {
        super(applicationId, factory);
    }
}
