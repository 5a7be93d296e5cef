/*
 * Consumer that appends a decimal point to the entry. It first runs logHistory with code 2, then
 * passes '.' to DecimalEntryPresenter.appendPoint on the presenter's calculator view. The
 * presenter wraps it as its decimal-point task.
 */
package app.calc.entry;

import app.calculator2.CalculatorConfig;
import app.functional.Consumer;

public final class AppendDecimalPointAction implements Consumer<Object> {
    public final DecimalEntryPresenter presenter;

    public AppendDecimalPointAction(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override 
    public final void accept(Object obj) {
        this.presenter.logHistory(2);
        CalculatorConfig.getCalculator();
        CalculatorConfig.getCalculator();
        DecimalEntryPresenter decimalEntryPresenter = this.presenter;
        DecimalEntryPresenter.appendPoint(decimalEntryPresenter.calculator, '.');
    }
}
