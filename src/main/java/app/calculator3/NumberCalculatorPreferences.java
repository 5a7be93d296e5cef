package app.calculator3;

import app.fraction.DecimalNumber;
import app.fraction.FractionOperation;
import app.fraction.NumberParser;
import app.fraction.NumericValue;

import app.observable.StringHelper;

import app.storage.SqliteStorageHelper.SqliteDatabaseSession;

import util.Strings;

import data.cache.CursorRow;
import data.cache.Database;
import data.cache.DatabaseCache;
import data.cache.MapRow;
import data.cache.RowReader;
import data.cache.Table;
import data.cache.TableProvider;

import java.util.Iterator;

import logging.LibraryLoader;
import logging.Logger;
import logging.LogLevel;

/**
 * Holds the single preferences record and its table. Callers change the record, then call save to
 * persist it.
 */
public final class NumberCalculatorPreferences implements Preferences {

   public static NumberCalculatorPreferences.PreferencesRecord.PreferencesRecordTable recordTable;
   public static final Logger LOG = LibraryLoader.getLogger("NumberCalculatorPreferences",LogLevel.Info);
   // Supplies the value that replaces an empty stored number.
   public static final vi.l_2 defaultValueFactory = new vi.l_2() {
      @Override
      public final Object a() {
         return DecimalNumber.DEFAULT;
      }
   };
   public final Table<NumberCalculatorPreferences.PreferencesRecord> table;
   public final NumberCalculatorPreferences.PreferencesRecord record;

   public NumberCalculatorPreferences(
      Table<NumberCalculatorPreferences.PreferencesRecord> table, NumberCalculatorPreferences.PreferencesRecord record
   ) {
      this.table = table;
      this.record = record;
   }

   /**
    * Parsed values that report empty become DecimalNumber.DEFAULT, so every state has both
    * operands.
    */
   public static FractionOperation createCalculatorState(String originalString, String operationString, String alternativeString) {
      NumericValue original = NumberParser.parse(originalString);
      NumericValue alternative = NumberParser.parse(alternativeString);
      Operator operation = Operator.None;
      if (original.isEmpty()) {
         original = DecimalNumber.DEFAULT;
      }

      if (alternative.isEmpty()) {
         alternative = DecimalNumber.DEFAULT;
      }

      // An operation string that fails to parse is logged and left as None, so a bad row still
      // loads.
      try {
         if (!StringHelper.isEmpty(operationString)) {
            operation = Operator.painfulValueOf(operationString);
         }
      } catch (RuntimeException e) {
         String message = Strings.concat("Error deserializing CalculatorOperation ", operationString);
         LOG.error(message, e);
      }

      return new FractionOperation(original, operation, alternative);
   }

   // Recreates the table, keeping the last stored record with its grand total values cleared.
   public static void resetPreferences(SqliteDatabaseSession conn) {
      DatabaseCache.CacheTable<NumberCalculatorPreferences.PreferencesRecord> cacheTable =
         new NumberCalculatorPreferences.PreferencesRecord.PreferencesRecordTable(conn);
      Iterable<NumberCalculatorPreferences.PreferencesRecord> records = cacheTable.getAll();
      NumberCalculatorPreferences.PreferencesRecord newRecord = new NumberCalculatorPreferences.PreferencesRecord();
      Iterator<NumberCalculatorPreferences.PreferencesRecord> iterator = records.iterator();

      // Only the last record returned survives. With none stored, the default record created above
      // is inserted.
      while(iterator.hasNext()) {
         newRecord = iterator.next();
         newRecord.grandTotalDisplayValues = "";
         newRecord.grandTotalIndicator = "";
      }

      cacheTable.dropTable();
      cacheTable.createTable();
      // Revision 8 makes toValues write every gated column, including AllClearMode.
      newRecord.revision = 8;
      cacheTable.insert(newRecord);

      // A failed read-back is only printed, not rethrown.
      try {
         cacheTable.getAll();
      } catch (RuntimeException e) {
         e.printStackTrace();
      }
   }

   public static void migratePreferences(SqliteDatabaseSession conn) {
      DatabaseCache.CacheTable<NumberCalculatorPreferences.PreferencesRecord> cacheTable =
         new NumberCalculatorPreferences.PreferencesRecord.PreferencesRecordTable(conn);
      // All rows are read before deleteAll, and each is reinserted after normalizing.
      Iterable<NumberCalculatorPreferences.PreferencesRecord> records = cacheTable.getAll();
      cacheTable.deleteAll();

      for(NumberCalculatorPreferences.PreferencesRecord record : records) {
         // Only the seven number fields are normalized; operation strings, grand total values and
         // theme fields are written back as read.
         record.displayLeft = NumberParser.normalizeText(record.displayLeft);
         record.displayRight = NumberParser.normalizeText(record.displayRight);
         record.previousDisplayLeft = NumberParser.normalizeText(record.previousDisplayLeft);
         record.previousDisplayRight = NumberParser.normalizeText(record.previousDisplayRight);
         record.memoryValue = NumberParser.normalizeText(record.memoryValue);
         record.reminderBasisValue = NumberParser.normalizeText(record.reminderBasisValue);
         record.reminderNumberValue = NumberParser.normalizeText(record.reminderNumberValue);
         cacheTable.insert(record);
      }

   }

   /**
    * Replaces the stored row if any exists, otherwise inserts. If that throws, the table is
    * dropped and recreated, and the record is inserted alone. A second failure is only logged, and
    * the in-memory record keeps its values.
    */
   public final void save() {
      Logger log = LOG;
      NumberCalculatorPreferences.PreferencesRecord record = this.record;
      Table<NumberCalculatorPreferences.PreferencesRecord> table = this.table;

      try {
         Iterator<NumberCalculatorPreferences.PreferencesRecord> iterator = table.getAll().iterator();
         if (iterator.hasNext()) {
            // The row read is not used; only its presence matters.
            iterator.next();
            table.replace(record);
         } else {
            table.insert(record);
         }
      } catch (Exception e) {
         try {
            log.error("Failed to update preferences (will retry after recreating table)!", e);
            table.dropTable();
            table.createTable();
            table.insert(record);
         } catch (Exception retryException) {
            log.error("Failed to insert preferences (final)!", retryException);
         }
      }

   }

   /**
    * One row of calculator state. Revision 8 is current and gates which columns are read and
    * written. Theme fields and rating counters are final, so they come from the row and are
    * written back unchanged.
    */
   public static final class PreferencesRecord {
      public int revision;
      public Boolean allClearMode;
      public long historyGroupId;
      public String grandTotalDisplayValues;
      public boolean grandTotalDisplayValuesSynced;
      public boolean grandTotalDisplayed;
      public String grandTotalIndicator;
      public String previousDisplayResult;
      public String reminderBasisValue;
      public String reminderNumberValue;
      public int reminderType;
      public final String themeType;
      public final String themeColor;
      public String memoryValue;
      public String displayLeft;
      public String displayRight;
      public String displayOperation;
      public String previousDisplayLeft;
      public String previousDisplayRight;
      public String previousDisplayOperation;
      public boolean previousDisplayValueSynced;
      public final int didUserRateApp;
      public final int lastRateAskedLaunch;
      public final int numberOfAppLaunches;
      public final int numberOfAccountLogins;

      public PreferencesRecord() {
         this.revision = 8;
         this.historyGroupId = 0L;
         this.grandTotalDisplayValues = "";
         this.grandTotalDisplayValuesSynced = false;
         this.grandTotalDisplayed = false;
         this.grandTotalIndicator = "";
         this.previousDisplayResult = "";
         this.reminderBasisValue = "";
         this.reminderNumberValue = "";
         this.reminderType = 0;
         this.themeColor = "";
         this.themeType = "";
         this.memoryValue = "";
         this.displayLeft = "";
         this.displayRight = "";
         this.displayOperation = "";
         this.previousDisplayLeft = "";
         this.previousDisplayRight = "";
         this.previousDisplayOperation = "";
         this.previousDisplayValueSynced = false;
         this.didUserRateApp = 0;
         this.lastRateAskedLaunch = 0;
         this.numberOfAccountLogins = 0;
         this.numberOfAppLaunches = 0;
         // Null means no all-clear mode has been chosen, and toValues then leaves the column out.
         this.allClearMode = null;
      }

      public PreferencesRecord(RowReader reader) {
         int revision = this.revision = reader.getInt("PreferencesRevision");
         // Columns added in later revisions are read only for records of those revisions.
         if (revision >= 8) {
            // A null column maps to a null Boolean, not false.
            if (!reader.isAllClearModeNull()) {
               this.allClearMode = reader.getInt("AllClearMode") != 0;
            } else {
               this.allClearMode = null;
            }
         }

         // Below revision 7 these fields keep Java defaults: 0, false and null strings, not the ""
         // the no-argument constructor sets.
         if (this.revision >= 7) {
            this.historyGroupId = reader.getLong("HistoryGroupId");
            this.grandTotalDisplayValues = reader.getString("GrandTotalDisplayValues");
            this.grandTotalDisplayValuesSynced = reader.getInt("GrandTotalDisplayValuesIsSynced") != 0;
            this.grandTotalDisplayed = reader.getInt("GrandTotalDisplayValuesIsDisplayed") != 0;
            this.grandTotalIndicator = reader.getString("GrandTotalIndicatorValue");
            this.previousDisplayResult = reader.getString("PreviousDisplayResult");
         }

         // These column names must match those written in toValues and created in
         // getCreateTableSql.
         this.reminderType = reader.getInt("ReminderType");
         this.reminderBasisValue = reader.getString("ReminderBasisValue");
         this.reminderNumberValue = reader.getString("ReminderNumberValue");
         this.themeType = reader.getString("ThemeType");
         this.themeColor = reader.getString("ThemeColor");
         this.memoryValue = reader.getString("MemoryValue");
         this.displayLeft = reader.getString("DisplayLeft");
         this.displayRight = reader.getString("DisplayRight");
         this.displayOperation = reader.getString("DisplayOperation");
         this.previousDisplayLeft = reader.getString("PreviousDisplayLeft");
         this.previousDisplayRight = reader.getString("PreviousDisplayRight");
         this.previousDisplayOperation = reader.getString("PreviousDisplayOperation");
         this.previousDisplayValueSynced = reader.getInt("PreviousDisplayValueIsSynced") != 0;
         this.didUserRateApp = reader.getInt("DidUserRateApp");
         this.lastRateAskedLaunch = reader.getInt("LastAskedUserToRateAppOnAppLaunch");
         this.numberOfAppLaunches = reader.getInt("NumberOfAppLaunches");
         this.numberOfAccountLogins = reader.getInt("NumberOfAccountLogins");
      }

      public static final class PreferencesRecordTable extends DatabaseCache.CacheTable<NumberCalculatorPreferences.PreferencesRecord> {

         public PreferencesRecordTable(Database database) {
            super(database);
         }

         @Override
         public final String getTableName() {
            return "DecimalCalculatorPreferencesRecord";
         }

         @Override
         public final String getCreateTableSql() {
            // PreferencesRevision is the primary key, so the table holds at most one row per
            // revision. PercentageReminderValue and LastRatingsAnswer are created but never read
            // or written here. IF NOT EXISTS lets creation run repeatedly without error.
            return "CREATE TABLE IF NOT EXISTS \"DecimalCalculatorPreferencesRecord\"(\"PreferencesRevision\" integer primary key not null ,\"AllClearMode\" integer ,\"HistoryGroupId\" integer ,\"GrandTotalDisplayValues\" varchar(140) ,\"GrandTotalDisplayValuesIsSynced\" integer ,\"GrandTotalDisplayValuesIsDisplayed\" integer ,\"GrandTotalIndicatorValue\" varchar(140) ,\"PreviousDisplayResult\" varchar(140) ,\"ReminderBasisValue\" varchar(140) ,\"ReminderNumberValue\" varchar(140) ,\"ReminderType\" integer ,\"ThemeType\" varchar(140) ,\"ThemeColor\" varchar(140) ,\"MemoryValue\" varchar(140) ,\"DisplayLeft\" varchar(140) ,\"DisplayRight\" varchar(140) ,\"DisplayOperation\" varchar(140) ,\"PreviousDisplayLeft\" varchar(140) ,\"PreviousDisplayRight\" varchar(140) ,\"PreviousDisplayOperation\" varchar(140) ,\"PreviousDisplayValueIsSynced\" integer ,\"PercentageReminderValue\" varchar(140) ,\"LastRatingsAnswer\" integer ,\"DidUserRateApp\" integer ,\"LastAskedUserToRateAppOnAppLaunch\" integer ,\"NumberOfAppLaunches\" integer ,\"NumberOfAccountLogins\" integer );";
         }

         @Override
         public final NumberCalculatorPreferences.PreferencesRecord createRecord(CursorRow cursor) {
            return new NumberCalculatorPreferences.PreferencesRecord(cursor);
         }

         @Override
         public final MapRow toValues(NumberCalculatorPreferences.PreferencesRecord record) {
            MapRow row = new MapRow();
            row.putInt(record.revision, "PreferencesRevision");
            // Mirrors the revision gates in the reader. A null allClearMode leaves the column out,
            // so it reads back as null.
            if (record.revision >= 8) {
               Boolean allClearMode = record.allClearMode;
               if (allClearMode != null) {
                  row.putInt(allClearMode.booleanValue() ? 1 : 0, "AllClearMode");
               }
            }

            if (record.revision >= 7) {
               long historyGroupId = record.historyGroupId;
               row.values.put("HistoryGroupId", historyGroupId);
               row.putString("GrandTotalDisplayValues", record.grandTotalDisplayValues);
               row.putInt(record.grandTotalDisplayValuesSynced ? 1 : 0, "GrandTotalDisplayValuesIsSynced");
               row.putInt(record.grandTotalDisplayed ? 1 : 0, "GrandTotalDisplayValuesIsDisplayed");
               row.putString("GrandTotalIndicatorValue", record.grandTotalIndicator);
               row.putString("PreviousDisplayResult", record.previousDisplayResult);
            }

            row.putInt(record.reminderType, "ReminderType");
            row.putString("ReminderBasisValue", record.reminderBasisValue);
            row.putString("ReminderNumberValue", record.reminderNumberValue);
            row.putString("ThemeType", record.themeType);
            row.putString("ThemeColor", record.themeColor);
            row.putString("MemoryValue", record.memoryValue);
            row.putString("DisplayLeft", record.displayLeft);
            row.putString("DisplayRight", record.displayRight);
            row.putString("DisplayOperation", record.displayOperation);
            row.putString("PreviousDisplayLeft", record.previousDisplayLeft);
            row.putString("PreviousDisplayRight", record.previousDisplayRight);
            row.putString("PreviousDisplayOperation", record.previousDisplayOperation);
            row.putInt(record.previousDisplayValueSynced ? 1 : 0, "PreviousDisplayValueIsSynced");
            row.putInt(record.didUserRateApp, "DidUserRateApp");
            row.putInt(record.lastRateAskedLaunch, "LastAskedUserToRateAppOnAppLaunch");
            row.putInt(record.numberOfAppLaunches, "NumberOfAppLaunches");
            row.putInt(record.numberOfAccountLogins, "NumberOfAccountLogins");
            return row;
         }

         @Override
         public final String getRowIdColumn() {
            // Rows are keyed only by revision, so any caller needing a row ID fails here.
            throw new UnsupportedOperationException("There is no row ID for this table.");
         }

         @Override
         public final String getRowId(NumberCalculatorPreferences.PreferencesRecord record) {
            throw new UnsupportedOperationException("There is no row ID for this table.");
         }
      }
   }

   public static final class PreferencesLoader implements SettingsProvider {
      public final Table<NumberCalculatorPreferences.PreferencesRecord> table;

      public PreferencesLoader(TableProvider provider) {
         // The table comes from the provider, looked up by the record class.
         this.table = provider.getTable(NumberCalculatorPreferences.PreferencesRecord.class);
      }

      @Override
      public NumberCalculatorPreferences getSettings() {
         // Ensures the table exists, then returns the first stored record. If the table is empty
         // or loading fails, a fresh default record is returned, and it reaches the table only on
         // the first save.
         Table<NumberCalculatorPreferences.PreferencesRecord> table = this.table;

         try {
            try {
               // If creation fails, one drop and recreate is tried. Failures there are logged, and
               // loading still proceeds.
               table.createTable();
            } catch (Exception createException) {
               LOG.error("Failed to initialize preferences table. Will attempt to recreate...", createException);

               try {
                  try {
                     table.dropTable();
                  } catch (Exception dropException) {
                     LOG.warn("DropDatabaseTable failed", dropException);
                  }

                  table.createTable();
               } catch (Exception recreateException) {
                  LOG.error("Failed to create preferences table. Preferences will not be saved.", recreateException);
               }
            }
         } catch (Exception e) {
            LOG.warn("CreateDatabaseTable failed.", e);
         }

         try {
            Iterable<NumberCalculatorPreferences.PreferencesRecord> records = table.getAll();
            Iterator<NumberCalculatorPreferences.PreferencesRecord> iterator = records.iterator();
            if (iterator.hasNext()) {
               iterator.next();
               // A second iterator takes the first record, so the iterable must allow repeated
               // iteration.
               Iterator<NumberCalculatorPreferences.PreferencesRecord> firstIterator = records.iterator();
               NumberCalculatorPreferences.PreferencesRecord record = firstIterator.hasNext() ? firstIterator.next() : null;
               return new NumberCalculatorPreferences(table, record);
            }
         } catch (Exception e) {
            LOG.error("Failed to load preferences.", e);
         }

         return new NumberCalculatorPreferences(table, new NumberCalculatorPreferences.PreferencesRecord());
      }
   }
}
