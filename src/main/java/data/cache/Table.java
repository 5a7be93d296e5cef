/*
 * Storage operations for rows of one type, implemented over SQLite by DatabaseCache.CacheTable and
 * over a HashMap by InMemoryTable. Several methods take specific record types instead of T, and
 * both implementations cast them to T.
 */
package data.cache;

import app.calculator3.HistoryEntry;
import app.calculator3.NumberCalculatorPreferences;
import calculator.SettingsApplier;

public interface Table<T> {
  long count2();
  Iterable iterate();
  long insert(T row);
  Iterable<T> getAll();
  void replace(NumberCalculatorPreferences.PreferencesRecord row);
  void delete(HistoryEntry.HistoryRecordData id);
  Iterable findByHistoryId(String id);
  void runInTransaction(SettingsApplier block);
  void createTable();
  void dropTable();
  void deleteAll();
  int update(HistoryEntry.HistoryRecordData row, String[] selectionArgs);
}
