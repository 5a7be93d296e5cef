/*
 * Returns the model's calculation-step records on each get(); updateHistoryFlags reads it to set
 * hasHistory.
 */
package calculator;

import functions.Supplier;
import app.calculator3.CalculatorModel;

public final class MemoryProvider implements Supplier {

    public final CalculatorModel model;

    public MemoryProvider(CalculatorModel model) {
        this.model = model;
    }

    @Override
    public final Object get() {
        return model.getCalculationSteps().getRecords();
    }
}
