/*
 * Implemented by the SQLite-backed cache and the in-memory owner, so callers reach tables the same
 * way with either storage.
 */
package data.cache;

public interface TableProviderOwner {
  TableProvider getTableProvider();
}
