package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.calculator2.CalculatorStorage;
import app.calculator3.HistoryEntry;
import app.calculator3.NumberCalculatorPreferences;

import data.cache.DatabaseCache;
import data.cache.DatabaseCallbackBase;
import data.cache.MapRow;
import data.cache.RowCursor;
import data.cache.SqlSession;
import data.cache.Table;
import data.cache.TableProvider;

import java.util.ArrayList;
import java.util.Set;

import log.Logger;

/**
 * Opens the calculator database and keeps the preferences and history tables in line with the
 * schema version.
 */
public final class SqliteStorageHelper extends SQLiteOpenHelper {

  public final DatabaseCallbackBase callback;

  public SqliteStorageHelper(Context context, String name, int version,
      DatabaseCallbackBase callback) {
    super(context, (String) name, null, version);
    this.callback = (DatabaseCallbackBase) callback;
  }

  /**
   * Both tables are dropped and then created, so this is a full reset. The fallback at the end of
   * onUpgrade runs the same steps.
   */
  @Override public final void onCreate(SQLiteDatabase db) {
    SqliteDatabaseSession session = new SqliteDatabaseSession(db);
    // Recreate the preferences and history tables
    if (NumberCalculatorPreferences.recordTable == null) {
      NumberCalculatorPreferences.recordTable =
          new NumberCalculatorPreferences.PreferencesRecord.PreferencesRecordTable(session);
    }
    DatabaseCache.CacheTable preferencesTable = NumberCalculatorPreferences.recordTable;
    preferencesTable.dropTable();
    preferencesTable.createTable();
    DatabaseCache.CacheTable historyTable = HistoryEntry.getOrCreateTable(session);
    historyTable.dropTable();
    historyTable.createTable();
  }

  /**
   * Only the single steps 4 to 5, 5 to 6, 6 to 7 and 7 to 8 are migrated. Any other pair, or a
   * step that throws, falls through to dropping and recreating both tables, so stored preferences
   * and history are lost.
   */
  @Override public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Logger logger = CalculatorStorage.logger;
    SqliteDatabaseSession session = new SqliteDatabaseSession(db);
    if (oldVersion == 4 && newVersion == 5) {
      try {
        NumberCalculatorPreferences.migratePreferences(session);
        HistoryEntry.migrateRecords(session);
        // Returning here skips the full reset at the end.
        return;
      } catch (Exception e) {
        // The error is only logged, and execution falls through to the full reset below.
        logger.d("Failed to upgrade CalculatorStorage. " + e.toString());
      }
    }
    if (oldVersion == 5 && newVersion == 6) {
      try {
        NumberCalculatorPreferences.resetPreferences(session);
        return;
      } catch (Exception e) {
        logger.d("Failed to upgrade CalculatorStorage. " + e.toString());
      }
    }
    if (oldVersion == 6 && newVersion == 7) {
      try {
        NumberCalculatorPreferences.resetPreferences(session);
        HistoryEntry.HistoryRecordData.HistoryTable table = HistoryEntry.getOrCreateTable(session);
        // Read all records, rebuild the table and write them back
        Iterable<HistoryEntry.HistoryRecordData> data = table.readAll();
        // Rows are read before the drop because dropping discards them. The table is then created
        // again and refilled.
        table.dropTable();
        table.createTable();
        for (HistoryEntry.HistoryRecordData item
            : (ArrayList<HistoryEntry.HistoryRecordData>) (ArrayList) data) {
          table.insert(item);
        }
        // The read-back result is thrown away. A RuntimeException here is only printed, and the
        // upgrade still returns without the reset.
        try {
          table.readAll();
          return;
        } catch (RuntimeException rt) {
          rt.printStackTrace();
          return;
        }
      } catch (Exception e) {
        logger.d("Failed to upgrade CalculatorStorage. " + e.toString());
      }
    }
    if (oldVersion == 7 && newVersion == 8) {
      try {
        NumberCalculatorPreferences.resetPreferences(session);
        return;
      } catch (Exception e) {
        logger.d("Failed to upgrade CalculatorStorage. " + e.toString());
      }
    }
    // No migration step applied: recreate the tables
    if (NumberCalculatorPreferences.recordTable == null) {
      NumberCalculatorPreferences.recordTable =
          new NumberCalculatorPreferences.PreferencesRecord.PreferencesRecordTable(session);
    }
    DatabaseCache.CacheTable preferencesTable = NumberCalculatorPreferences.recordTable;
    preferencesTable.dropTable();
    preferencesTable.createTable();
    DatabaseCache.CacheTable historyTable = HistoryEntry.getOrCreateTable(session);
    historyTable.dropTable();
    historyTable.createTable();
  }

  /**
   * Wraps an open SQLiteDatabase so record tables can be built against it.
   */
  public final class SqliteDatabaseSession implements TableProvider, SqlSession {

    public final SQLiteDatabase database;
    public final SqliteStorageHelper helper = SqliteStorageHelper.this;

    public SqliteDatabaseSession(SQLiteDatabase database) {
      this.database = database;
    }

    /**
     * Only String, Long and Integer values are handled. Any other type throws ClassCastException
     * at the Integer cast, and a null value takes the Integer branch.
     */
    public static ContentValues toContentValues(MapRow row) {
      ContentValues values = new ContentValues();
      for (String key : (Set<String>) row.values.keySet()) {
        Object value = row.values.get(key);
        if (value instanceof String) {
          values.put(key, (String) value);
          continue;
        }
        if (value instanceof Long) {
          values.put(key, (Long) value);
          continue;
        }
        values.put(key, (Integer) value);
      }
      return values;
    }

    /**
     * Serves only the preferences and history record types and throws for any other class. Both
     * types need the storage's session to be set already.
     */
    @Override public final <T> Table<T> getTable(Class<T> cls) {
      DatabaseCache storage =
          (CalculatorStorage) ((DatabaseCache.DatabaseCallback) callback).outer;
      DatabaseCache.CacheTable adapter;
      if (cls == NumberCalculatorPreferences.PreferencesRecord.class) {
        SqliteDatabaseSession session = storage.database;
        if (session != null) {
          if (NumberCalculatorPreferences.recordTable == null) {
            NumberCalculatorPreferences.recordTable =
                new NumberCalculatorPreferences.PreferencesRecord.PreferencesRecordTable(session);
          }
          adapter = NumberCalculatorPreferences.recordTable;
        } else {
          throw new UnsupportedOperationException(
              "Cannot call getConnection this early (must be from SqliteStorage ctor)");
        }
      } else if (cls == HistoryEntry.HistoryRecordData.class) {
        SqliteDatabaseSession session = storage.database;
        if (session != null) {
          adapter = HistoryEntry.getOrCreateTable(session);
        } else {
          throw new UnsupportedOperationException(
              "Cannot call getConnection this early (must be from SqliteStorage ctor)");
        }
      } else {
        throw new UnsupportedOperationException("Unknown database record type requested");
      }
      // Unchecked cast: the requested class must match the table's record type.
      return (Table<T>) adapter;
    }
  }

  public final class CursorWrapper implements RowCursor {

    public final Cursor cursor;

    public CursorWrapper(Cursor cursor) {
      this.cursor = cursor;
    }
  }
}
