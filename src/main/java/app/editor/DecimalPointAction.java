/*
 * Appends a '.' through the view model's appendDecimalPoint. The getClass calls before it throw if
 * the view model is null or if CalculatorConfig has no calculator set, so nothing is appended in
 * either case.
 */
package app.editor;

import app.calculator2.CalculatorConfig;

import functional.Action;

public final class DecimalPointAction extends Action {
    public final FractionEntryViewModel viewModel;

    public DecimalPointAction(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void Invoke() {
        int i = FractionEntryViewModel.initialFlag;
        FractionEntryViewModel fractionEntryViewModel = this.viewModel;
        fractionEntryViewModel.getClass();
        CalculatorConfig.getCalculator().getClass();
        CalculatorConfig.getCalculator().getClass();
        fractionEntryViewModel.appendDecimalPoint('.');
    }
}
