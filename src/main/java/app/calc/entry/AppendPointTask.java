/*
 * Action form of the decimal-point step. Invoke logs history with code 2 and calls
 * DecimalEntryPresenter.appendPoint with '.', so the 12-digit limit there never applies. The
 * presenter hands it to CalculatorObservables.
 */
package app.calc.entry;

import app.calculator2.CalculatorConfig;
import app.functional.Action;

public final class AppendPointTask extends Action {
    public final DecimalEntryPresenter presenter;

    public AppendPointTask(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override 
    public final void Invoke() {
        this.presenter.logHistory(2);
        CalculatorConfig.getCalculator();
        CalculatorConfig.getCalculator();
        DecimalEntryPresenter decimalEntryPresenter = this.presenter;
        DecimalEntryPresenter.appendPoint(decimalEntryPresenter.calculator, '.');
    }
}
