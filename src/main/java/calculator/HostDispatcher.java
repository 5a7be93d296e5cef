/*
 * Applies each queued Consumer to the one model it was built with, so actions hold no model
 * reference; its argument must be a Consumer.
 */
package calculator;

import functions.Consumer;
import app.calculator3.CalculatorModel;

public final class HostDispatcher implements Consumer {

    public final CalculatorModel model;

    public HostDispatcher(CalculatorModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        Consumer action = (Consumer) o;
        action.accept(model);
    }
}
