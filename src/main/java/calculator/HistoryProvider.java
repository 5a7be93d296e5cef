/*
 * Returns the model's history records, read again on each get(); observeItems calls it after
 * flushing the queue.
 */
package calculator;

import functions.Supplier;
import app.calculator3.CalculatorModel;

public final class HistoryProvider implements Supplier {

    public final CalculatorModel model;

    public HistoryProvider(CalculatorModel model) {
        this.model = model;
    }

    @Override
    public final Object get() {
        return model.getHistory().getRecords();
    }
}
