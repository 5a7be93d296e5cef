/*
 * Backs tables with a SQLite database: the constructor opens a writable database through the
 * factory and wraps it in a session, which it also returns as the TableProvider. CacheTable
 * subclasses supply the table name, schema, id column and row conversion both ways. The base class
 * builds SQL from these, runs it on the session's database and reads results back through a
 * CursorRow. Each operation casts its Store to SqliteDatabaseSession, so a table works only when
 * built with that session.
 */
package data.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.calculator3.HistoryEntry;
import app.calculator3.NumberCalculatorPreferences;
import app.observable.StringHelper;
import app.storage.SqliteStorageHelper;
import calculator.SettingsApplier;

public abstract class DatabaseCache implements TableProviderOwner {
  public final SqliteStorageHelper.SqliteDatabaseSession database;

  public DatabaseCache(String name, DatabaseFactory factory) {
    // The factory gets a callback bound to this cache instance.
    SqliteStorageHelper helper = factory.createDatabase(name, new DatabaseCallback());
    // getWritableDatabase opens the database, creating it if needed, here in the constructor.
    database = helper.new SqliteDatabaseSession(helper.getWritableDatabase());
  }

  @Override
  public TableProvider getTableProvider() {
    return database;
  }

  public abstract static class CacheTable<T> implements Table<T> {
    public final Store store;

    public CacheTable(Store store) {
      this.store = store;
    }

    /**
     * toValues supplies the column map for insert, replace and update; readRow builds one object
     * from the cursor's current row.
     */
    public abstract MapRow toValues(T row);
    public abstract Object readRow(CursorRow cursor);
    public abstract String tableName();
    public abstract String createTableSql();
    public abstract String idColumnName();
    /**
     * idValue's text is placed into the delete statement as it stands, so it must already be a
     * full SQL literal, quoted if it is a string.
     */
    public abstract String idValue(T id);

    @Override
    public long count2() {
      String query = String.format("select count(*) from %s;", tableName());
      SqliteStorageHelper.SqliteDatabaseSession sessionWrapper =
          (SqliteStorageHelper.SqliteDatabaseSession) store;
      Cursor localCursor = sessionWrapper.database.rawQuery(query, null);
      SqliteStorageHelper.CursorWrapper wrapper = sessionWrapper.helper.new CursorWrapper(localCursor);
      // count(*) yields exactly one row, so one moveToNext lands on it and column 0 holds the
      // count.
      wrapper.cursor.moveToNext();
      long count = wrapper.cursor.getLong(0);
      wrapper.cursor.close();
      return count;
    }

    @Override
    public Iterable iterate() {
      // Returns the newest 100 rows by HistoryId, for every subclass, so the table needs a
      // HistoryId column.
      String query = String.format(
          "select * from %s order by %s desc limit %d;",
          tableName(),
          "HistoryId",
          Integer.valueOf(100));
      ArrayList rows = queryRows(query);
      return rows;
    }

    @Override
    public long insert(T row) {
      MapRow values = toValues(row);
      String tableName = tableName();
      SqliteStorageHelper.SqliteDatabaseSession sessionWrapper =
          (SqliteStorageHelper.SqliteDatabaseSession) store;
      ContentValues contentValues = SqliteStorageHelper.SqliteDatabaseSession.toContentValues(values);
      // SQLiteDatabase.insert returns the new row id, or -1 on failure.
      long id = sessionWrapper.database.insert(tableName, null, contentValues);
      return id;
    }

    @Override
    public Iterable<T> getAll() {
      String query = String.format(
          "select * from %s;",
          tableName());
      ArrayList rows = queryRows(query);
      return rows;
    }

    @Override
    public void replace(NumberCalculatorPreferences.PreferencesRecord row) {
      // Unchecked cast: the record must really be a T for the subclass's toValues to accept it.
      MapRow record = toValues((T) row);
      String tableName = tableName();
      SqliteStorageHelper.SqliteDatabaseSession sessionWrapper =
          (SqliteStorageHelper.SqliteDatabaseSession) store;
      ContentValues contentValues = SqliteStorageHelper.SqliteDatabaseSession.toContentValues(record);
      // SQLiteDatabase.replace inserts, or replaces a row that clashes on a unique or primary key.
      sessionWrapper.database.replace(tableName, null, contentValues);
    }

    @Override
    public void delete(HistoryEntry.HistoryRecordData id) {
      String query = StringHelper.concat("delete from ", tableName(), " where ", idColumnName(), " = ", idValue((T) id), ";");
      ((SqliteStorageHelper.SqliteDatabaseSession) store).database.execSQL(query);
    }

    @Override
    public Iterable findByHistoryId(String id) {
      // The id is joined into the SQL as it stands, with no quoting added.
      String query = StringHelper.concat("select * from ", tableName(), " where ", "HistoryId", " = ", id, ";");
      ArrayList rows = queryRows(query);
      return rows;
    }

    @Override
    public void runInTransaction(SettingsApplier block) {
      SQLiteDatabase database = ((SqliteStorageHelper.SqliteDatabaseSession) store).database;
      database.beginTransaction();
      try {
        // If block throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // everything it did.
        block.run();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    }

    @Override
    public void createTable() {
      String sql = createTableSql();
      ((SqliteStorageHelper.SqliteDatabaseSession) store).database.execSQL(sql);
    }

    @Override
    public void dropTable() {
      // With "if exists", dropping a table that is absent does nothing.
      String sql = StringHelper.concat("drop table if exists ", tableName(), ";");
      ((SqliteStorageHelper.SqliteDatabaseSession) store).database.execSQL(sql);
    }

    @Override
    public void deleteAll() {
      String sql = StringHelper.concat("delete from ", tableName(), ";");
      ((SqliteStorageHelper.SqliteDatabaseSession) store).database.execSQL(sql);
    }

    @Override
    public int update(HistoryEntry.HistoryRecordData row, String[] selectionArgs) {
      MapRow record = toValues((T) row);
      String tableName = tableName();
      SqliteStorageHelper.SqliteDatabaseSession sessionWrapper =
          (SqliteStorageHelper.SqliteDatabaseSession) store;
      ContentValues contentValues = SqliteStorageHelper.SqliteDatabaseSession.toContentValues(record);
      // selectionArgs binds the ? in "HistoryId=?", so it needs one element; the result is the
      // count of rows changed.
      int result = sessionWrapper.database.update(tableName, contentValues, "HistoryId=?", selectionArgs);
      return result;
    }

    /**
     * Runs a query, turns each row into an object with readRow and closes the cursor; the list is
     * sized to the row count up front.
     */
    public ArrayList queryRows(String query) {
      SqliteStorageHelper.SqliteDatabaseSession sessionWrapper =
          (SqliteStorageHelper.SqliteDatabaseSession) store;
      Cursor localCursor = sessionWrapper.database.rawQuery(query, null);
      SqliteStorageHelper.CursorWrapper wrapper = sessionWrapper.helper.new CursorWrapper(localCursor);
      // One reader serves every row; moveToNext moves the cursor beneath it.
      CursorRow reader = new CursorRow(wrapper);
      ArrayList rows = new ArrayList(wrapper.cursor.getCount());
      while (wrapper.cursor.moveToNext()) {
        rows.add(readRow(reader));
      }
      wrapper.cursor.close();
      return rows;
    }
  }

  public final class DatabaseCallback implements DatabaseListener {
    public final DatabaseCache outer = DatabaseCache.this;
  }
}
