/*
 * Creates the SQLite helper for a named database, given the callback bound to the DatabaseCache
 * being built.
 */
package data.cache;

import app.storage.SqliteStorageHelper;

public interface DatabaseFactory {
  SqliteStorageHelper createDatabase(String name, DatabaseCache.DatabaseCallback callback);
}
