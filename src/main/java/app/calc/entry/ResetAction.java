/*
 * Consumer wrapped in the presenter's divide task: logs history with code 3, then calls
 * performDivide on the calculator view.
 */
package app.calc.entry;

import app.functional.Consumer;

public final class ResetAction implements Consumer<Object> {
    public final DecimalEntryPresenter presenter;

    public ResetAction(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override 
    public final void accept(Object obj) {
        this.presenter.logHistory(3);
        this.presenter.calculator.performDivide();
    }
}
