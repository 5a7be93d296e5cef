/*
 * Action that resets the calculator. It logs history with code 1 and tracks backspaceLongClick. It
 * then sets observeHasError to true and calls start and clearDisplay on the presenter's view, in
 * that order. The presenter passes it to CalculatorObservables.
 */
package app.calc.entry;

import app.analytics.AnalyticsEvents;
import app.functional.Action;
import app.platform2.PlatformSpecific;
import calculator.CalculatorView;

public final class ClearAllTask extends Action {
    public final DecimalEntryPresenter presenter;

    public ClearAllTask(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override 
    public final void Invoke() {
        this.presenter.logHistory(1);
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.backspaceLongClick);
        CalculatorView calculatorView = this.presenter.calculator;
        calculatorView.observeHasError().setValue(Boolean.TRUE);
        calculatorView.start();
        calculatorView.clearDisplay();
    }
}
