/*
 * Queued action that empties the model's whole history record list.
 */
package calculator;

import functions.Consumer;
import app.calculator3.CalculatorModel;

public final class HistoryClearAllAction implements Consumer {
	 @Override
	    public final void accept(Object o) {
	        ((CalculatorModel) o).getHistory().clear2();
	    }

}
