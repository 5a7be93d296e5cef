/*
 * A RowReader over a column-name map, filled by putInt and putString, which the SQLite session
 * turns into ContentValues. A missing column gives null from getString but a NullPointerException
 * from getLong or getInt on unboxing.
 */
package data.cache;

import java.util.HashMap;

public final class MapRow implements RowReader {
  public final HashMap values = new HashMap<String, Object>();

  @Override
  public boolean hasColumn(String columnName) {
    return values.containsKey(columnName);
  }

  @Override
  public String getString(String columnName) {
    return (String) values.get(columnName);
  }

  @Override
  public long getLong(String columnName) {
    // Works only for a stored Long; a value from putInt is an Integer, so reading it here throws
    // ClassCastException.
    return (Long) values.get(columnName);
  }

  @Override
  public int getInt(String columnName) {
    return (Integer) values.get(columnName);
  }

  @Override
  public boolean isAllClearModeNull() {
    return values.get("AllClearMode") == null;
  }

  /**
   * Takes the value before the column name, the reverse of putString.
   */
  public void putInt(int value, String columnName) {
    values.put(columnName, value);
  }

  public void putString(String columnName, String value) {
    values.put(columnName, value);
  }
}
