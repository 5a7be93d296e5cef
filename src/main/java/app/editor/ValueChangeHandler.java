/*
 * Receives a new integer value and, only when the owner allows number editing, passes it to
 * submitNumber() together with a new FractionSetter and the focused fraction's current numerator.
 */
package app.editor;

import app.calculator2.CalculatorConfig;
import app.fraction.WholeFraction;

import delegates.Consumer;

public final class ValueChangeHandler implements Consumer {
    public final FractionEntryViewModel owner;

    public ValueChangeHandler(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // fails when it is unboxed into an int below.
        Integer value = (Integer) obj;
        if (owner.canEditNumber()) {
            FractionEntryViewModel.FractionSetter callback = owner.new FractionSetter();
            String numerator = ((WholeFraction) owner.appState.observeFocus().getValue()).numerator;
            int intValue = value;
            CalculatorConfig.getCalculator();
            owner.submitNumber(callback, numerator, intValue);
        }
    }
}
