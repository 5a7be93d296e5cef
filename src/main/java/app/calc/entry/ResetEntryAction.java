package app.calc.entry;

import app.functional.Consumer;

public final class ResetEntryAction implements Consumer<Object> {
    public final DecimalEntryPresenter presenter;

    public ResetEntryAction(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Records history with code 3, then asks the calculator view to apply the Add operator.
     */
    @Override 
    public final void accept(Object obj) {
        this.presenter.logHistory(3);
        this.presenter.calculator.performAdd();
    }
}
