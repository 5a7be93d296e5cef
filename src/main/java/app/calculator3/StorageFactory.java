/*
 * Opens calculator storage for a key through CalculatorStorageLogger, and falls back to in-memory
 * tables if opening throws.
 */
package app.calculator3;

import app.calculator2.CalculatorStorageLogger;
import data.cache.DatabaseFactory;
import data.cache.InMemoryTableOwner;
import data.cache.TableProviderOwner;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public final class StorageFactory implements StorageOpener {

    public final DatabaseFactory database;

    public StorageFactory(DatabaseFactory database) {
        this.database = database;
    }

    @Override
    public final TableProviderOwner openStorage(String storageKey) {
        // Any exception while opening is logged and an InMemoryTableOwner is returned instead, so
        // callers get a table owner rather than an exception.
        try {
            return new CalculatorStorageLogger(storageKey, database);
        }
        catch (Exception e) {
            Logger logger = LibraryLoader.getLogger("CalculatorStorageFactory", LogLevel.Info);
            logger.error("Failed to open storage!", e);

            // Fall back to in-memory storage.
            InMemoryTableOwner fallback = new InMemoryTableOwner();
            // Loads preferences through the fallback's table provider before the fallback is
            // returned; the settings object it returns is not kept.
            new NumberCalculatorPreferences.PreferencesLoader(fallback.tableProvider).getSettings();

            return fallback;
        }
    }
}
