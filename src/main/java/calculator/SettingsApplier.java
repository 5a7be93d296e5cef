/*
 * Runnable that holds twelve values taken at construction and, each time it runs, writes them into
 * the CalculatorModel through one setter apiece, in a fixed order. Pair each field with its setter
 * by reading run, not by its name. The operands array is stored by reference, and running twice
 * applies the same values again.
 */
package calculator;

import app.calculator3.CalculatorModel;
import app.calculator3.CalculatorState;
import app.fraction.EntryData;
import app.fraction.NumericValue;

public final class SettingsApplier implements Runnable {
    /**
     * Passed to setHistoryGroupId.
     */
    public final long delay;
    /**
     * Passed to setGrandTotalIndicator.
     */
    public final NumericValue displayItems;
    /**
     * Passed to setMemoryValue.
     */
    public final NumericValue first;
    /**
     * Passed to setPreviousDisplayValueSynced.
     */
    public final boolean isRound;
    /**
     * Passed to setGrandTotalDisplayed.
     */
    public final boolean isRadians;
    /**
     * Passed to setAllClearMode.
     */
    public final boolean isEnabled;
    public final EntryData[] operands;
    public final EntryData resultOperand;
    /**
     * Passed to setReminder.
     */
    public final CalculatorState selection;
    public final EntryData primaryOperand;
    public final EntryData secondaryOperand;
    /**
     * Passed to setGrandTotalDisplayValuesSynced.
     */
    public final boolean isUnit;
    public final CalculatorModel view;

    public SettingsApplier(CalculatorModel view, CalculatorState selection, NumericValue first, EntryData primaryOperand, EntryData secondaryOperand, EntryData resultOperand, boolean isRound, EntryData[] operands, boolean isUnit, boolean isRadians, NumericValue displayItems, long delay, boolean isEnabled) {
        this.view = view;
        this.selection = selection;
        this.first = first;
        this.primaryOperand = primaryOperand;
        this.secondaryOperand = secondaryOperand;
        this.resultOperand = resultOperand;
        this.isRound = isRound;
        this.operands = operands;
        this.isUnit = isUnit;
        this.isRadians = isRadians;
        this.displayItems = displayItems;
        this.delay = delay;
        this.isEnabled = isEnabled;
    }

    public void run() {
        this.view.setReminder(this.selection);
        this.view.setMemoryValue(this.first);
        this.view.setDisplay(this.primaryOperand);
        this.view.setPreviousDisplay(this.secondaryOperand);
        this.view.setPreviousDisplayResult(this.resultOperand);
        this.view.setPreviousDisplayValueSynced(this.isRound);
        this.view.setGrandTotalDisplayValues(this.operands);
        this.view.setGrandTotalDisplayValuesSynced(this.isUnit);
        this.view.setGrandTotalDisplayed(this.isRadians);
        this.view.setGrandTotalIndicator(this.displayItems);
        this.view.setHistoryGroupId(this.delay);
        this.view.setAllClearMode(this.isEnabled);
    }
}
