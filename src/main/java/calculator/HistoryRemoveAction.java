/*
 * Queued action that removes the one entry given at construction from the model's history.
 */
package calculator;

import app.fraction.CalcEntry;
import functions.Consumer;
import app.calculator3.CalculatorModel;

public final class HistoryRemoveAction implements Consumer {
	public final CalcEntry entry;

    public HistoryRemoveAction(CalcEntry entry) {
        this.entry = entry;
    }
    
    @Override
    public final void accept(Object obj) {
        ((CalculatorModel) obj).getHistory().remove2(entry);
    }

}
