/*
 * Types the consumed Integer digit into the denominator. canEditNumber first refuses a
 * non-fraction number that contains a dot, showing a toast, and turns a dot-free number into a
 * fraction. submitNumber then refuses a leading 0, so on an empty denominator a 0 is dropped while
 * 4 gives "4".
 */
package app.editor;

import app.calculator2.CalculatorConfig;
import app.fraction.WholeFraction;

import functional.Consumer;

public final class PrecisionConsumer implements Consumer {
    public final FractionEntryViewModel viewModel;

    public PrecisionConsumer(FractionEntryViewModel fractionEntryViewModel) {
        this.viewModel = fractionEntryViewModel;
    }

    @Override
    public void accept(Object obj) {
        Integer digit = (Integer) obj;
        FractionEntryViewModel fractionEntryViewModel = this.viewModel;
        boolean canEdit = fractionEntryViewModel.canEditNumber();
        if (canEdit) {
            FractionEntryViewModel.ExponentSetter exponentSetter = fractionEntryViewModel.new ExponentSetter();
            String str = ((WholeFraction) fractionEntryViewModel.appState.observeFocus().getValue()).denominator;
            int intValue = digit.intValue();
            CalculatorConfig.getCalculator().getClass();
            fractionEntryViewModel.submitNumber(exponentSetter, str, intValue);
        }
    }
}
