/*
 * Contract for the calculator's state: current and previous display entries, grand-total values
 * and flags, history group id, reminder, all-clear mode, memory value, two history lists and a
 * settings listener. AsyncCalculatorModel implements it by forwarding each call to a
 * NumberCalculatorModel that it loads lazily.
 */
package app.calculator3;

import app.fraction.EntryData;
import app.fraction.NumericValue;
import calculator.SettingsApplier;

public interface CalculatorModel {

    EntryData getDisplay();
    void setDisplay(EntryData state);

    NumericValue getGrandTotalIndicator();
    void setGrandTotalIndicator(NumericValue gtIndicator);

    EntryData getPreviousDisplay();
    void setPreviousDisplay(EntryData state);

    boolean isPreviousDisplayValueSynced();
    void setPreviousDisplayValueSynced(boolean isSyncedToDisplay);

    long getHistoryGroupId();
    void setHistoryGroupId(long groupId);

    EntryData getPreviousDisplayResult();
    void setPreviousDisplayResult(EntryData state);

    EntryData[] getGrandTotalDisplayValues();
    void setGrandTotalDisplayValues(EntryData[] calculatorStates);

    boolean isGrandTotalDisplayValuesSynced();
    void setGrandTotalDisplayValuesSynced(boolean isSyncedToHistory);

    boolean isGrandTotalDisplayed();
    void setGrandTotalDisplayed(boolean isDisplayed);

    CalculatorState getReminder();
    void setReminder(CalculatorState state);

    Boolean getAllClearMode();
    void setAllClearMode(boolean isAllClearMode);

    NumericValue getMemoryValue();
    void setMemoryValue(NumericValue memory);

    /**
     * Both return history lists, since HistoryView adds nothing to HistoryList.
     */
    HistoryList getHistory();
    HistoryView getCalculationSteps();

    void setListener(SettingsApplier settings);
}
