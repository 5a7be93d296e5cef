/*
 * Consumer wrapped in the presenter's subtract task: logs history with code 3, then calls
 * performSubtract on the calculator view.
 */
package app.calc.entry;

import app.functional.Consumer;

public final class ClearTask implements Consumer<Object> {
    public final DecimalEntryPresenter presenter;

    public ClearTask(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override 
    public final void accept(Object obj) {
        this.presenter.logHistory(3);
        this.presenter.calculator.performSubtract();
    }
}
