/*
 * Keeps tables in memory, one per row class, made on first request. Each InMemoryTable stores rows
 * in a HashMap keyed by the row itself, so the row type's equals and hashCode decide what counts
 * as a duplicate. The map is made lazily; dropTable discards it until the next access makes a new
 * empty one. Transactions just run the block, with no rollback.
 */
package data.cache;

import java.util.HashMap;

import app.calculator3.HistoryEntry;
import app.calculator3.NumberCalculatorPreferences;
import calculator.SettingsApplier;

public final class InMemoryTableOwner implements TableProviderOwner {
  public final InMemoryTableProvider tableProvider = new InMemoryTableProvider();

  @Override
  public TableProvider getTableProvider() {
    return tableProvider;
  }

  public static final class InMemoryTableProvider implements TableProvider {
    public final HashMap<Class<?>, Table<?>> tables = new HashMap<>();
    public final Object lock = new Object();

    @Override
    public <T> Table<T> getTable(Class<T> type) {
      // The lock makes lookup-and-create atomic, so threads asking for the same class get one
      // table; the tables themselves are not synchronized.
      synchronized (lock) {
        // Unchecked cast, correct because each entry is created for its own key's type.
        Table<T> table = (Table<T>) tables.get(type);
        if (table == null) {
          table = new InMemoryTable<T>();
          tables.put(type, table);
        }
        return table;
      }
    }

    public static final class InMemoryTable<T> implements Table<T> {
      public long insertCount;
      public HashMap<T, T> rows;

      public InMemoryTable() {
        insertCount = 0;
      }

      public HashMap<T, T> getRows() {
        // A read after dropTable quietly recreates an empty map.
        if (rows == null) {
          createTable();
        }
        return rows;
      }

      @Override
      public long count2() {
        return getRows().size();
      }

      @Override
      public Iterable iterate() {
        return getAll();
      }

      @Override
      public long insert(T row) {
        getRows().put(row, row);
        // The counter never falls: after three inserts and deleteAll, the next insert returns 4.
        // Inserting an equal row replaces it but still raises the counter.
        return ++insertCount;
      }

      @Override
      public Iterable<T> getAll() {
        return getRows().values();
      }

      @Override
      public void replace(NumberCalculatorPreferences.PreferencesRecord row) {
        getRows().put((T) row, (T) row);
      }

      @Override
      public void delete(HistoryEntry.HistoryRecordData id) {
        // Removal is by equality, so the id object must equal the stored row.
        getRows().remove(id);
      }

      @Override
      public Iterable findByHistoryId(String id) {
        // The id is ignored and all rows are returned.
        return getRows().values();
      }

      @Override
      public void runInTransaction(SettingsApplier block) {
        block.run();
      }

      @Override
      public void createTable() {
        if (rows == null) {
          rows = new HashMap<>();
        }
      }

      @Override
      public void dropTable() {
        rows = null;
      }

      @Override
      public void deleteAll() {
        getRows().clear();
      }

      @Override
      public int update(HistoryEntry.HistoryRecordData row, String[] selectionArgs) {
        // Reports one changed row whatever selectionArgs holds, and adds the row if no equal one
        // exists.
        getRows().put((T) row, (T) row);
        return 1;
      }
    }
  }
}
