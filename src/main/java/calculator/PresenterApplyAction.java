/*
 * Action fixed to one presenter and one model at construction; each Invoke calls
 * presenter.loadState with that same model.
 */
package calculator;

import delegates.Action;

import app.calculator3.CalculatorModel;

public final class PresenterApplyAction extends Action {
    public final CalculatorModel model;
    public final CalculatorViewModel presenter;

    public PresenterApplyAction(CalculatorViewModel presenter, CalculatorModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    public void Invoke() {
        this.presenter.loadState(this.model);
    }
}
