/*
 * Builds the SQLite open helper for a named database, handing it the application's base context
 * and schema version 8, which decides whether the helper's onCreate or onUpgrade runs.
 */
package app.storage;

import android.content.Context;

import com.zenrolio.foundation.android.ZenrolioApplication;

import data.cache.DatabaseCache;
import data.cache.DatabaseFactory;

public final class SqliteHelperFactory implements DatabaseFactory {
  @Override
  public final SqliteStorageHelper createDatabase(
      String name, DatabaseCache.DatabaseCallback callback) {
    Context context = ZenrolioApplication.getInstance().getBaseContext();
    int version = 8;
    return new SqliteStorageHelper(context, name, version, callback);
  }
}
