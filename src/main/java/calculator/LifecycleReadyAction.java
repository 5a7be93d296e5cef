package calculator;

import delegates.Action;

/**
 * Run when the presenter's host pauses: hands the presenter's current state to the model.
 */
public final class LifecycleReadyAction extends Action {
    public final CalculatorViewModel presenter;

    public LifecycleReadyAction(CalculatorViewModel presenter) {
        this.presenter = presenter;
    }

    public void Invoke() {
        this.presenter.evaluate();
    }
}
