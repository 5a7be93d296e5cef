/*
 * Keeps calculator history in a database table and exposes each row as a history entry.
 * HistoryRecordData is the plain row: it is read from a RowReader and written back through
 * HistoryRecordTable's column mapping and creation SQL. HistoryEntry wraps one row, parsing its
 * number strings into values on demand. HistoryDatabase implements HistoryStorage over a Table of
 * rows; it wraps each loaded row in an entry and tries to recreate the table when loading or
 * inserting fails. migrateRecords gets the static recordTable through getOrCreateTable.
 */
package app.calculator3;

import app.fraction.CalcEntry;
import app.fraction.EntryDefaults;
import app.fraction.FractionOperation;
import app.fraction.HistoryItem;
import app.fraction.NumberParser;
import app.fraction.NumericValue;
import app.fraction.OwnedEntry;
import app.observable.StringHelper;
import app.platform2.PlatformSpecific;
import app.storage.SqliteStorageHelper;
import data.cache.CursorRow;
import data.cache.DatabaseCache;
import data.cache.DatabaseSession;
import data.cache.MapRow;
import data.cache.RowReader;
import data.cache.Table;
import data.cache.TableProvider;
import datetime.DateParser;
import datetime.DateParsers;
import datetime.DateValue;
import java.util.ArrayList;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;
import text.Strings;
import time.Timestamp;

public final class HistoryEntry implements CalcEntry, HistoryRow, OwnedEntry {

    public static final Logger logger = LibraryLoader.getLogger("NumberCalculatorHistory", LogLevel.Info);

    public final Table<HistoryRecordData> table;
    public final HistoryRecordData recordData;
    /**
     * Created by the first getOrCreateTable call and then shared, whatever session later callers
     * pass.
     */
    public static HistoryRecordData.HistoryRecordTable recordTable;

    public HistoryItem owner;

    @Override
    public final HistoryItem getOwner() {
        return this.owner;
    }

    @Override
    public final void setOwner(HistoryItem owner) {
        this.owner = owner;
    }

    public HistoryEntry(Table<HistoryRecordData> table, HistoryRecordData recordData) {
        this.table = table;
        this.recordData = recordData;
    }

    @Override
    public final HistoryEntry getRecord() {
        return this;
    }

    @Override
    public final long getId() {
        return recordData.historyId;
    }

    /**
     * Same value as getId; BaseHistory sorts rows by this key.
     */
    @Override
    public final long getId2() {
        return recordData.historyId;
    }

    @Override
    public final void setId(final long id) {
        // Ignored: the id is read from the record data.
    }

    @Override
    public final long getGroupId() {
        return recordData.groupId;
    }

    @Override
    public final boolean isLabeled() {
        // Holds whether a user note exists; setLabel and HistoryDatabase.updateComment set it to
        // whether the comment is non-empty.
        return recordData.userComment;
    }

    @Override
    public final String getLabel() {
        // An entry without a note has no label.
        return StringHelper.isEmpty(recordData.comment) ? null : recordData.comment;
    }

    @Override
    public final void setLabel(final String value) {
        // Changes only this in-memory row; HistoryDatabase.updateComment changes the stored row.
        // Example: "" sets userComment to false, "tax" sets it to true.
        recordData.comment = value;
        recordData.userComment = !StringHelper.isEmpty(value);
    }

    @Override
    public final Timestamp getTimestamp() {
        return recordData.createDate;
    }

    @Override
    public final FractionOperation getParts() {
        return toOperation();
    }

    @Override
    public final NumericValue getResult() {
        // Parsed from the stored text on every call.
        return NumberParser.parse(this.recordData.resultValue);
    }

    /**
     * Rebuilds the calculation from stored text. An empty operation string maps to Operator.None
     * without a lookup, and any other text goes through painfulValueOf.
     */
    public final FractionOperation toOperation() {
        HistoryRecordData data = this.recordData;
        NumericValue left = NumberParser.parse(data.leftValue);
        NumericValue right = NumberParser.parse(data.rightValue);
        Operator operator = StringHelper.isEmpty(data.operation) ? Operator.None : Operator.painfulValueOf(data.operation);

        return new FractionOperation(left, operator, right);
    }

    @Override
    public final String toString() {
        FractionOperation op = toOperation();
        NumericValue result = NumberParser.parse(this.recordData.resultValue);
        DateValue defaultTimestamp = EntryDefaults.timestamp;

        // The operation's own text, then " = ", then the result: an operation printing as 1 + 2
        // with result 3 gives "1 + 2 = 3".
        return Strings.join(op.toString(), " = ", result.toString());
    }

    /**
     * Reads all rows first, empties the table, then inserts each row again with its left, right
     * and result strings passed through NumberParser.normalizeText. Operation, comment and date
     * are written back unchanged. The loop treats the rows from getAll as an ArrayList.
     */
    public static void migrateRecords(SqliteStorageHelper.SqliteDatabaseSession session) {
        HistoryRecordData.HistoryRecordTable table = getOrCreateTable(session);

        // Re-insert every record with normalized number text.
        Iterable<HistoryRecordData> records = table.getAll();

        table.deleteAll();

        for (HistoryRecordData item : (ArrayList<HistoryRecordData>)records) {
            item.leftValue = NumberParser.normalizeText(item.leftValue);
            item.resultValue = NumberParser.normalizeText(item.resultValue);
            item.rightValue = NumberParser.normalizeText(item.rightValue);

            table.insert(item);
        }
    }

    /**
     * Creates the shared table on the first call only; later calls return that same table even
     * when given another session.
     */
    public static HistoryRecordData.HistoryRecordTable getOrCreateTable(SqliteStorageHelper.SqliteDatabaseSession session) {
        if (null == HistoryEntry.recordTable) {
            HistoryEntry.recordTable = new HistoryRecordData.HistoryRecordTable(session);
        }

        return HistoryEntry.recordTable;
    }

    /**
     * One stored history row: operands and result as text, operation text, group id, timestamp,
     * note, user-note flag and the table-assigned historyId.
     */
    public static final class HistoryRecordData {

        public long groupId;
        public String resultValue;
        public String rightValue;
        public String leftValue;
        public String operation;
        public Timestamp createDate;
        public String comment;
        public boolean userComment;
        public long historyId;

        /**
         * Fresh row with empty strings, group 0 and no timestamp; historyId stays 0 until an
         * insert assigns it.
         */
        public HistoryRecordData() {
            this.createDate = null;
            this.resultValue = "";
            this.leftValue = "";
            this.rightValue = "";
            this.operation = "";
            this.groupId = 0L;
            this.comment = "";
            this.userComment = false;
        }

        /**
         * GroupId, Comment and UserComment fall back to 0, empty and false when the column is
         * absent. Any non-zero UserComment counts as true.
         */
        public HistoryRecordData(RowReader row) {
            this.historyId = row.getLong("HistoryId");

            if (row.hasColumn("GroupId")) {
                this.groupId = row.getLong("GroupId");
            } else {
                this.groupId = 0L;
            }

            if (row.hasColumn("Comment")) {
                this.comment = row.getString("Comment");
            } else {
                this.comment = "";
            }

            if (row.hasColumn("UserComment")) {
                this.userComment = row.getInt("UserComment") != 0;
            } else {
                this.userComment = false;
            }

            String dateTime = row.getString("CreateDate");

            // Uses the platform's date parser, or DateParsers.DEFAULT when none is set. If parsing
            // throws a RuntimeException, the text (or "(null)") is logged and the current time is
            // used instead, so the row still loads.
            try {
                DateParser parser = PlatformSpecific.getInstance().dateParser;
                this.createDate = (parser == null ? DateParsers.DEFAULT : parser).parse(dateTime);
            } catch (RuntimeException ex) {
                PlatformSpecific.getInstance().getLogger().logError(
                        Strings.concat("ErrorParsingDateTimeForHistoryRecord Error parsing date time ",
                                dateTime == null ? "(null)" : dateTime), ex);

                DateParser parser = PlatformSpecific.getInstance().dateParser;
                this.createDate = (parser == null ? DateParsers.DEFAULT : parser).now();
            }

            this.resultValue = row.getString("ResultValue");
            this.leftValue = row.getString("LeftValue");
            this.rightValue = row.getString("RightValue");
            this.operation = row.getString("Operation");
        }

        /**
         * Maps HistoryRecordData to the NumberCalculatorHistoryRecord table: the query, row
         * reading, id column and value, column values for writes, and the creation SQL.
         */
        public static final class HistoryRecordTable extends DatabaseCache.CacheTable<HistoryRecordData> {
            public HistoryRecordTable(DatabaseSession session) {
                super(session);
            }

            @Override
            public final Iterable<HistoryRecordData> getAll() {
                // Rows come back ordered by HistoryId ascending.
                return this.queryRows(StringHelper.concat("select * from ", "NumberCalculatorHistoryRecord", " ORDER BY ", "HistoryId", " ASC;"));
            }

            @Override
            public final HistoryRecordData readRow(CursorRow reader) {
                return new HistoryRecordData(reader);
            }

            @Override
            public final String idColumnName() {
                return "HistoryId";
            }

            @Override
            public final String idValue(HistoryRecordData item) {
                return Long.toString(item.historyId);
            }

            @Override
            public final String tableName() {
                return "NumberCalculatorHistoryRecord";
            }

            @Override
            public final MapRow toValues(HistoryRecordData item) {
                // HistoryId is not among the values written here. GroupId goes into the map
                // directly, and putInt takes the value before the column name. UserComment is
                // stored as 1 or 0, and CreateDate as its formatted text.
                MapRow values = new MapRow();

                values.values.put("GroupId", item.groupId);
                values.putString("Comment", item.comment);
                values.putInt(item.userComment ? 1 : 0, "UserComment");
                values.putString("CreateDate", item.createDate.format());
                values.putString("ResultValue", item.resultValue);
                values.putString("LeftValue", item.leftValue);
                values.putString("RightValue", item.rightValue);
                values.putString("Operation", item.operation);

                return values;
            }

            @Override
            public final String createTableSql() {
                StringBuilder sb = new StringBuilder();

                // IF NOT EXISTS lets this run against an existing table; the column names match
                // those the row constructor reads and toValues writes.
                sb.append("CREATE TABLE IF NOT EXISTS ").append("\"NumberCalculatorHistoryRecord\"").append("(");
                sb.append("\"HistoryId\" integer primary key autoincrement not null ,");
                sb.append("\"GroupId\" integer ,");
                sb.append("\"Comment\" varchar(128) ,");
                sb.append("\"UserComment\" integer ,");
                sb.append("\"CreateDate\" datetime ,");
                sb.append("\"ResultValue\" varchar(140) ,");
                sb.append("\"LeftValue\" varchar(140) ,");
                sb.append("\"RightValue\" varchar(140) ,");
                sb.append("\"Operation\" varchar(140) );");

                return sb.toString();
            }
        }
    }

    /**
     * HistoryStorage over the HistoryRecordData table obtained from the given provider.
     */
    public static final class HistoryDatabase implements HistoryStorage {

        public final Table<HistoryRecordData> table;

        public HistoryDatabase(TableProvider tableProvider) {
            this.table = tableProvider.getTable(HistoryRecordData.class);
        }

        /**
         * Tries to create the table. If that throws, it logs, drops the table (a failed drop is
         * only warned about) and creates it once more.
         */
        public static boolean createTableIfMissing(Table<HistoryRecordData> table) {
            try {
                try {
                    table.createTable();

                    return true;
                } catch (Exception ex) {
                    logger.error("Failed to initialize history table. Will attempt to recreate...", ex);

                    try {
                        try {
                            table.dropTable();
                        } catch (Exception dropEx) {
                            logger.warn("DropDatabaseTable failed", dropEx);
                        }

                        table.createTable();

                        return true;
                    } catch (Exception innerEx) {
                        logger.error("Failed to create history table. History will not be saved.", innerEx);

                        return true;
                    }
                }
            } catch (Exception ex) {
                logger.warn("CreateDatabaseTable failed.", ex);

                return false;
            }
        }

        @Override
        public final long count2() {
            return this.table.count2();
        }

        @Override
        public final void clear() {
            this.table.deleteAll();
        }

        /**
         * If reading throws, the error is logged, table creation is attempted and an empty list is
         * returned, so callers see no history rather than an exception.
         */
        @Override
        public final ArrayList iterate() {
            try {
                Iterable<HistoryRecordData> data = this.table.iterate();
                ArrayList<HistoryRow> records = new ArrayList<HistoryRow>();

                for (HistoryRecordData item : data) {
                    records.add(new HistoryEntry(this.table, item));
                }

                return records;
            } catch (Exception ex) {
                logger.error("Failed to load history.", ex);

                createTableIfMissing(this.table);

                return new ArrayList<HistoryRow>();
            }
        }

        @Override
        public final HistoryEntry insertRecord(CalcEntry val) {
            HistoryRecordData.HistoryRecordTable cachedTable = HistoryEntry.recordTable;
            HistoryRecordData recordData = new HistoryRecordData();
            Table<HistoryRecordData> table = this.table;
            HistoryEntry record = new HistoryEntry(table, recordData);

            // Copies group, label, label flag and timestamp, and formats the left, right and
            // result values as text; the operation is stored through its toString.
            recordData.groupId = val.getGroupId();
            recordData.comment = val.getLabel();
            recordData.userComment = val.isLabeled();
            recordData.createDate = val.getTimestamp();
            recordData.leftValue = NumberParser.format(val.getParts().left);
            recordData.operation = val.getParts().operation.toString();
            recordData.rightValue = NumberParser.format(val.getParts().right);
            recordData.resultValue = NumberParser.format(val.getResult());

            // On failure the table is set up again and the insert retried once. If the retry also
            // throws, the first exception is logged and historyId becomes -1. The record is
            // returned either way, so -1 marks a failed insert.
            try {
                recordData.historyId = table.insert(recordData);
            }
            catch (Exception ex) {
                if (HistoryDatabase.createTableIfMissing(table)) {
                    try {
                        recordData.historyId = table.insert(recordData);

                        return record;
                    }
                    catch (Exception ignored) {
                        // The first failure is the one reported below.
                    }
                }

                logger.error("Failed to update history!", ex);

                recordData.historyId = -1L;
            }

            return record;
        }

        @Override
        public final void deleteRecord(long historyId) {
            // Looks rows up by the id as text, then deletes only rows whose numeric historyId
            // equals the argument.
            String autoBoxedId = String.valueOf(historyId);

            for (HistoryRecordData recordData : (Iterable<HistoryRecordData>)this.table.findByHistoryId(autoBoxedId)) {
                if (recordData.historyId == historyId) {
                    this.table.delete(recordData);
                }
            }
        }

        /**
         * Updates the first row whose historyId matches, setting its comment and userComment flag,
         * and returns table.update's result; returns 0 when no row matches.
         */
        @Override
        public final int updateComment(long id, String comment) {
            String autoBoxedId = String.valueOf(id);
            Table<HistoryRecordData> table = this.table;

            for (HistoryRecordData recordData : (Iterable<HistoryRecordData>)table.findByHistoryId(autoBoxedId)) {
                if (recordData.historyId == id) {
                    recordData.comment = comment;
                    recordData.userComment = !StringHelper.isEmpty(comment);

                    return table.update(recordData, new String[] {String.valueOf(recordData.historyId) });
                }
            }

            return 0;
        }
    }
}
