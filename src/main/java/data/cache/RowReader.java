/*
 * Column access by name, implemented by CursorRow over a live cursor row and by MapRow over a map.
 */
package data.cache;

public interface RowReader {
  boolean hasColumn(String columnName);
  String getString(String columnName);
  long getLong(String columnName);
  int getInt(String columnName);
  boolean isAllClearModeNull();
}
