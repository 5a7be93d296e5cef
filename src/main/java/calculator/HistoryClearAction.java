/*
 * Queued action that empties the model's calculation-step list, which updateHistoryFlags reads.
 */
package calculator;

import functions.Consumer;
import app.calculator3.CalculatorModel;

public final class HistoryClearAction implements Consumer {
	 @Override
	    public final void accept(Object o) {
	        ((CalculatorModel) o).getCalculationSteps().clear2();
	    } 
}
