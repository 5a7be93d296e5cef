/*
 * Reads named columns from a SQLite cursor's current row. The CursorSource must be a
 * SqliteStorageHelper.CursorWrapper; any other kind fails with ClassCastException.
 * DatabaseCache.queryRows makes one per query and advances the cursor, so every read sees
 * whichever row is current.
 */
package data.cache;

import app.storage.SqliteStorageHelper;

public final class CursorRow implements RowReader {
  public final CursorSource cursor;

  public CursorRow(CursorSource cursor) {
    this.cursor = cursor;
  }

  @Override
  public boolean hasColumn(String columnName) {
    // Cursor.getColumnIndex returns -1 for a name the result set lacks.
    return ((SqliteStorageHelper.CursorWrapper) cursor).cursor.getColumnIndex(columnName) != -1;
  }

  @Override
  public String getString(String columnName) {
    SqliteStorageHelper.CursorWrapper wrapper = (SqliteStorageHelper.CursorWrapper) cursor;
    return wrapper.cursor.getString(wrapper.cursor.getColumnIndex(columnName));
  }

  @Override
  public long getLong(String columnName) {
    SqliteStorageHelper.CursorWrapper wrapper = (SqliteStorageHelper.CursorWrapper) cursor;
    return wrapper.cursor.getLong(wrapper.cursor.getColumnIndex(columnName));
  }

  @Override
  public int getInt(String columnName) {
    SqliteStorageHelper.CursorWrapper wrapper = (SqliteStorageHelper.CursorWrapper) cursor;
    return wrapper.cursor.getInt(wrapper.cursor.getColumnIndex(columnName));
  }

  @Override
  public boolean isAllClearModeNull() {
    SqliteStorageHelper.CursorWrapper wrapper = (SqliteStorageHelper.CursorWrapper) cursor;
    // The column name is fixed; the result is true when that column holds SQL NULL in the current
    // row.
    return wrapper.cursor.isNull(wrapper.cursor.getColumnIndex("AllClearMode"));
  }
}
