/*
 * Hands out the Table for a row class; the in-memory provider makes one on first request.
 */
package data.cache;

public interface TableProvider {
  <T> Table<T> getTable(Class<T> type);
}
