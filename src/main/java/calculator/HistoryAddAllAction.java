package calculator;

import java.util.List;

import app.calculator3.CalculatorModel;
import app.fraction.CalcEntry;
import functions.Consumer;

/**
 * Adds the given entries, in order, to the history of the calculator model it is given.
 */
public final class HistoryAddAllAction implements Consumer {
    public final List<CalcEntry> entries;

    public HistoryAddAllAction(List<CalcEntry> entries) {
        this.entries = entries;
    }

    @Override
    public final void accept(Object o) {
        for (CalcEntry entry : entries) {
            ((CalculatorModel) o).getHistory().add2(entry);
        }
    }
}
