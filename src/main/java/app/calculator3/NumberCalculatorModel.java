/*
 * Keeps the calculator's display, memory, reminder and grand total state in one
 * NumberCalculatorPreferences record and exposes it through the CalculatorModel interface. Getters
 * cast the shared Preferences object, read text fields from its record and parse them into numeric
 * values or entry states. Setters format the values back to text, write them into the same record
 * object and call save(), which writes the whole record to its table. Because every method shares
 * that one record, a setter's change is visible to the next getter without reloading.
 */
package app.calculator3;

import app.fraction.EntryData;
import app.fraction.NumberParser;
import app.fraction.NumericValue;

import app.observable.StringHelper;

import calculator.ReminderInfo;
import calculator.SettingsApplier;

import core.TaskExecutor;

import logging.LibraryLoader;
import logging.Logger;
import logging.LogLevel;

public final class NumberCalculatorModel extends ObservableList implements CalculatorModel {

   public static final Logger LOG = LibraryLoader.getLogger("NumberCalculatorModel",LogLevel.Info);
   public final Preferences preferences;
   public final HistoryList controller;
   public final HistoryView formatter;

   public NumberCalculatorModel(SettingsProvider settings, HistoryList controller, HistoryView formatter, TaskExecutor executor) {
      super(LOG, executor);
      LOG.info("Constructing NumberCalculatorModel");
      this.controller = controller;
      this.formatter = formatter;
      // Loaded once here and never replaced; every method casts it to NumberCalculatorPreferences,
      // so the provider must return that type or each call throws ClassCastException.
      this.preferences = settings.getSettings();
   }

   @Override
   public EntryData getDisplay() {
      // Empty stored numbers become DecimalNumber.DEFAULT and an empty operator becomes
      // Operator.None, via createCalculatorState.
      NumberCalculatorPreferences.PreferencesRecord record = ((NumberCalculatorPreferences)this.preferences).record;
      return NumberCalculatorPreferences.createCalculatorState(record.displayLeft, record.displayOperation, record.displayRight);
   }

   @Override
   public NumericValue getGrandTotalIndicator() {
      // Parsed directly, without the empty-to-default substitution that createCalculatorState
      // applies.
      return NumberParser.parse(((NumberCalculatorPreferences)this.preferences).record.grandTotalIndicator);
   }

   @Override
   public EntryData getPreviousDisplay() {
      NumberCalculatorPreferences.PreferencesRecord record = ((NumberCalculatorPreferences)this.preferences).record;
      return NumberCalculatorPreferences.createCalculatorState(
         record.previousDisplayLeft, record.previousDisplayOperation, record.previousDisplayRight);
   }

   @Override
   public boolean isPreviousDisplayValueSynced() {
      return ((NumberCalculatorPreferences)this.preferences).record.previousDisplayValueSynced;
   }

   @Override
   public long getHistoryGroupId() {
      return ((NumberCalculatorPreferences)this.preferences).record.historyGroupId;
   }

   @Override
   public EntryData getPreviousDisplayResult() {
      // Only the right side is stored for the previous result, so the left side comes back as
      // DecimalNumber.DEFAULT and the operator as None.
      return NumberCalculatorPreferences.createCalculatorState(
         "", "", ((NumberCalculatorPreferences)this.preferences).record.previousDisplayResult);
   }

   @Override
   public EntryData[] getGrandTotalDisplayValues() {
      NumberCalculatorPreferences.PreferencesRecord record = ((NumberCalculatorPreferences)this.preferences).record;
      EntryData[] values;
      // An empty stored string yields an empty array rather than one default entry.
      if (StringHelper.isEmpty(record.grandTotalDisplayValues)) {
         values = new EntryData[0];
      } else {
         // Values are stored comma-joined by setGrandTotalDisplayValues, so "12,3.5" gives two
         // states whose right values are 12 and 3.5; the split assumes no formatted value holds a
         // comma.
         String[] parts = record.grandTotalDisplayValues.split(",");
         values = new EntryData[parts.length];

         for(int index = 0; index < parts.length; ++index) {
            values[index] = NumberCalculatorPreferences.createCalculatorState("", "", parts[index]);
         }
      }

      return values;
   }

   @Override
   public boolean isGrandTotalDisplayValuesSynced() {
      return ((NumberCalculatorPreferences)this.preferences).record.grandTotalDisplayValuesSynced;
   }

   @Override
   public boolean isGrandTotalDisplayed() {
      return ((NumberCalculatorPreferences)this.preferences).record.grandTotalDisplayed;
   }

   @Override
   public CalculatorState getReminder() {
      NumberCalculatorPreferences.PreferencesRecord record = ((NumberCalculatorPreferences)this.preferences).record;
      SpecialOperation op;
      // Stored codes 0 to 8 map to operations; setReminder stores the operation's code, so those
      // codes must stay in step with this switch, and any other stored value makes this getter
      // throw.
      switch(record.reminderType) {
         case 0:
            op = SpecialOperation.None;
            break;
         case 1:
            op = SpecialOperation.PercentageAddSubtract;
            break;
         case 2:
            op = SpecialOperation.Squared;
            break;
         case 3:
            op = SpecialOperation.SquareRoot;
            break;
         case 4:
            op = SpecialOperation.Reciprocal;
            break;
         case 5:
            op = SpecialOperation.PercentageOf;
            break;
         case 6:
            op = SpecialOperation.DecimalEquivalent;
            break;
         case 7:
            op = SpecialOperation.TaxMinus;
            break;
         case 8:
            op = SpecialOperation.TaxPlus;
            break;
         default:
            throw new UnsupportedOperationException("Unexpected ReminderType.");
      }

      CalculatorState reminder;
      // For None the stored basis and number text is not parsed at all.
      if (op == SpecialOperation.None) {
         reminder = ReminderInfo.EMPTY;
      } else {
         // setReminder writes the state's right value into reminderBasisValue and its left value
         // into reminderNumberValue, so the two methods must change together.
         NumericValue basis = NumberParser.parse(record.reminderBasisValue);
         NumericValue number = NumberParser.parse(record.reminderNumberValue);
         reminder = new ReminderInfo(op, basis, number);
      }

      return reminder;
   }

   @Override
   public Boolean getAllClearMode() {
      // Null means no mode has been stored, which is the case for a default record or a row below
      // revision 8.
      return ((NumberCalculatorPreferences)this.preferences).record.allClearMode;
   }

   @Override
   public NumericValue getMemoryValue() {
      return NumberParser.parse(((NumberCalculatorPreferences)this.preferences).record.memoryValue);
   }

   @Override
   public HistoryList getHistory() {
      return this.controller;
   }

   @Override
   public HistoryView getCalculationSteps() {
      return this.formatter;
   }

   @Override
   public void setDisplay(EntryData state) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      // The whole record is saved on every call, even when nothing changed.
      String left = NumberParser.format(state.getLeft());
      NumberCalculatorPreferences.PreferencesRecord record = preferences.record;
      record.displayLeft = left;
      // The operator is kept as its toString text and read back by name in createCalculatorState,
      // so that text must parse back to the same operator.
      record.displayOperation = state.getOperator().toString();
      record.displayRight = NumberParser.format(state.getRight());
      preferences.save();
   }

   @Override
   public void setGrandTotalIndicator(NumericValue gtIndicator) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      String txt = NumberParser.format(gtIndicator);
      NumberCalculatorPreferences.PreferencesRecord record = preferences.record;
      // Saves only when the formatted text differs, which avoids a table write for a repeated
      // value.
      if (!record.grandTotalIndicator.equals(txt)) {
         record.grandTotalIndicator = txt;
         preferences.save();
      }
   }

   @Override
   public void setPreviousDisplayValueSynced(boolean isSyncedToDisplay) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      preferences.record.previousDisplayValueSynced = isSyncedToDisplay;
      preferences.save();
   }

   @Override
   public void setHistoryGroupId(long groupId) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      preferences.record.historyGroupId = groupId;
      preferences.save();
   }

   @Override
   public void setPreviousDisplay(EntryData state) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      String left = NumberParser.format(state.getLeft());
      NumberCalculatorPreferences.PreferencesRecord record = preferences.record;
      record.previousDisplayLeft = left;
      record.previousDisplayOperation = state.getOperator().toString();
      record.previousDisplayRight = NumberParser.format(state.getRight());
      preferences.save();
   }

   @Override
   public void setPreviousDisplayResult(EntryData state) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      // Only the right side of the state is kept.
      String txt = NumberParser.format(state.getRight());
      preferences.record.previousDisplayResult = txt;
      preferences.save();
   }

   @Override
   public void setGrandTotalDisplayValues(EntryData[] calculatorStates) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      StringBuilder builder = new StringBuilder();

      // Puts a comma between entries and none after the last: two states with right values 12 and
      // 3.5 give "12,3.5", and an empty array gives "".
      for(int index = 0; index < calculatorStates.length; ++index) {
         builder.append(NumberParser.format(calculatorStates[index].getRight()));
         if (index < calculatorStates.length - 1) {
            builder.append(",");
         }
      }

      preferences.record.grandTotalDisplayValues = builder.toString();
      preferences.save();
   }

   @Override
   public void setGrandTotalDisplayValuesSynced(boolean isSyncedToHistory) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      preferences.record.grandTotalDisplayValuesSynced = isSyncedToHistory;
      preferences.save();
   }

   @Override
   public void setGrandTotalDisplayed(boolean isDisplayed) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      preferences.record.grandTotalDisplayed = isDisplayed;
      preferences.save();
   }

   @Override
   public void setReminder(CalculatorState state) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      // The code must be one of the values 0 to 8 that getReminder recognizes, or reading the
      // reminder back will throw.
      int code = state.getFunction().code;
      NumberCalculatorPreferences.PreferencesRecord record = preferences.record;
      record.reminderType = code;
      record.reminderBasisValue = NumberParser.format(state.getRight());
      record.reminderNumberValue = NumberParser.format(state.getLeft());
      preferences.save();
   }

   @Override
   public void setAllClearMode(boolean isAllClearMode) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      preferences.record.allClearMode = isAllClearMode;
      preferences.save();
   }

   @Override
   public void setMemoryValue(NumericValue memory) {
      NumberCalculatorPreferences preferences = (NumberCalculatorPreferences)this.preferences;
      String txt = NumberParser.format(memory);
      NumberCalculatorPreferences.PreferencesRecord record = preferences.record;
      // As with the grand total indicator, an unchanged value skips the save.
      if (!record.memoryValue.equals(txt)) {
         record.memoryValue = txt;
         preferences.save();
      }
   }

   /**
    * Runs the given applier inside one transaction on the preferences table.
    */
   @Override
   public void setListener(SettingsApplier props) {
      ((NumberCalculatorPreferences)this.preferences).table.runInTransaction(props);
   }
}
