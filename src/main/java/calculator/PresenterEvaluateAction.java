/*
 * Action that calls evaluate on the bound CalculatorViewModel each time it is invoked.
 */
package calculator;

import delegates.Action;

public final class PresenterEvaluateAction extends Action {
    public final CalculatorViewModel presenter;

    public PresenterEvaluateAction(CalculatorViewModel presenter) {
        this.presenter = presenter;
    }

    public void Invoke() {
        this.presenter.evaluate();
    }
}
