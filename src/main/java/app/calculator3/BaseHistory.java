/*
 * Presents stored history rows as an observable list of entries ordered by history id. That list
 * is built once from storage and then edited in place as entries are added, removed, cleared or
 * relabelled. The storage becomes the inherited items field, and the inherited listener object is
 * the lock around storage reads and writes.
 */
package app.calculator3;

import app.fraction.CalcEntry;
import app.observable.KeyComparator;
import app.observable.ObservableList;
import java.util.ArrayList;
import java.util.Collections;

public class BaseHistory extends NotifyingList implements HistoryList {

    public final HistoryStorage storage;
    public ObservableList<CalcEntry> records;

    public BaseHistory(HistoryStorage storage) {
        super(storage);
        this.storage = storage;
        this.records = null;
    }

    @Override
    public ObservableList<CalcEntry> getRecords() {
        return getSortedRecords();
    }

    public final ObservableList<CalcEntry> getSortedRecords() {
        // Built only while records is null; afterwards the same list is returned and storage is
        // not read again. Example: stored ids 7, 3, 5 give entries ordered 3, 5, 7.
        if (records == null) {
            HistoryIdKeyFunction keyFunction = new HistoryIdKeyFunction();
            HistoryIdComparator comparator = new HistoryIdComparator();
            ArrayList sortedRows;

            synchronized (listener) {
                Iterable rows = ((ItemStore)items).iterate();

                sortedRows = new ArrayList();

                for (Object row : rows) {
                    sortedRows.add(row);
                }

                // Oldest history id first.
                Collections.sort(sortedRows, new KeyComparator(keyFunction, comparator));
            }

            ArrayList<CalcEntry> recordList = new ArrayList<>();

            // Each row is replaced by its HistoryEntry, the element type callers see.
            for (HistoryRow row : (ArrayList<HistoryRow>)sortedRows) {
                recordList.add(row.getRecord());
            }

            records = new ObservableList<CalcEntry>(recordList);
        }

        return records;
    }

    @Override
    public void clear2() {
        synchronized (listener) {
            ItemStore storage = (ItemStore) items;
            storage.clear();
        }

        // Runs after the store is emptied, so a cache that did not exist yet is built from an
        // empty store.
        getSortedRecords().clear();
    }

    @Override
    public void add2(CalcEntry val) {
        ObservableList<CalcEntry> records = getRecords();
        ObservableList<CalcEntry> sortedRecords = getSortedRecords();

        // The entry is appended to the cached list before it is stored. It then receives the id
        // storage assigned, or -1 when the insert failed.
        sortedRecords.add(val);

        HistoryEntry record = storage.insertRecord(val);

        val.setId(record.recordData.historyId);
    }

    @Override
    public final long getCount() {
        return storage.count2();
    }

    @Override
    public final void remove2(CalcEntry entry) {
        synchronized(listener) {
            storage.deleteRecord(entry.getId());
            getSortedRecords().remove(entry);
        }
    }

    @Override
    public final void updateComment(long id, String comment) {
        storage.updateComment(id, comment);

        ObservableList<CalcEntry> list = getRecords();

        for (CalcEntry item : (ArrayList<CalcEntry>)list.items) {
            if (item.getId() == id) {
                item.setLabel(comment);

                ArrayList entries = list.items;
                // Old and new size are equal because only one element changed. Only the first
                // entry with a matching id is relabelled.
                list.notifier.dispatch(list, "value", entries.size(), entries.size());

                return;
            }
        }
    }
}
