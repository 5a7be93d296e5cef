/*
 * Consumer that types one digit into the entry. After logHistory with code 2 it turns the Integer
 * into its character and hands that to DecimalEntryPresenter.appendPoint. The presenter passes it
 * to CalculatorObservables.
 */
package app.calc.entry;

import app.calculator2.CalculatorConfig;
import app.functional.Consumer;

public final class AppendDigitAction implements Consumer<Integer> {
    public final DecimalEntryPresenter presenter;

    public AppendDigitAction(DecimalEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override 
    public final void accept(Integer num) {
        this.presenter.logHistory(2);
        // 48 is the character code of '0'
        char digit = (char) (num.intValue() + 48);
        CalculatorConfig.getCalculator();
        CalculatorConfig.getCalculator();
        DecimalEntryPresenter decimalEntryPresenter = this.presenter;
        // For 7 the char is 55, which is '7'. Any char other than '.' is subject to the 12-digit
        // limit inside appendPoint.
        DecimalEntryPresenter.appendPoint(decimalEntryPresenter.calculator, digit);
    }
}
