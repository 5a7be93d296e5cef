/*
 * Consumer form of the decimal point key: the consumed value is ignored and '.' is appended, but
 * only after a check that throws when CalculatorConfig has no calculator configured.
 */
package app.editor;

import app.calculator2.CalculatorConfig;

import functional.Consumer;

public final class DecimalPointConsumer implements Consumer<Object> {
    public final FractionEntryViewModel viewModel;

    public DecimalPointConsumer(FractionEntryViewModel fractionEntryViewModel) {
        this.viewModel = fractionEntryViewModel;
    }

    @Override
    public void accept(Object obj) {
        FractionEntryViewModel fractionEntryViewModel = this.viewModel;
        fractionEntryViewModel.getClass();
        CalculatorConfig.getCalculator().getClass();
        CalculatorConfig.getCalculator().getClass();
        fractionEntryViewModel.appendDecimalPoint('.');
    }
}
