/*
 * Queued action that adds one history entry through add2 on the history of the CalculatorModel it
 * is applied to.
 */
package calculator;

import app.fraction.CalcEntry;
import app.fraction.HistoryEntry;
import functions.Consumer;
import app.calculator3.CalculatorModel;

public final class HistoryAddAction implements Consumer {

    public final CalcEntry entry;

    public HistoryAddAction(HistoryEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void accept(Object o) {
        ((CalculatorModel) o).getHistory().add2(entry);
    }
}
