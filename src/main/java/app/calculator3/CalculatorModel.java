package app.calculator3;

import app.fraction.EntryData;
import app.fraction.NumericValue;
import calculator.SettingsApplier;

/**
 * State of one calculator. AsyncCalculatorModel implements it by forwarding each member to
 * NumberCalculatorModel.
 */
public interface CalculatorModel {

    EntryData getPendingOperand();
    void setPendingOperand(EntryData value);

    void setTotal(NumericValue value);
    NumericValue getTotal();

    void setReadOnly(boolean value);

    HistoryList getHistoryList();

    void setSecondOperand(EntryData value);

    void setCurrentOperand(EntryData value);

    void setResult(NumericValue value);

    boolean isBusy();
    NumericValue getResult();

    void setHistoryId(long historyId);

    void setRecording(boolean value);

    public EntryData getFirstOperand();
    public EntryData getSecondOperand();

    public CalculatorState getState();

    boolean isNegative();
    EntryData[] getSelection();
    void setSelection(EntryData[] value);

    void setCurrentState(CalculatorState state);

    HistoryView getHistory();

    boolean isComplete();
    /**
     * Returns a boxed Boolean, unlike the other flags, so unboxing a null result throws.
     */
    Boolean isDirty();

    long getCurrentId();

    void setListener(SettingsApplier settings);
    void setEditable(boolean value);

    void setRoundResult(boolean allClear);
}
