/*
 * Backspace for the whole-number part of a fraction entry, run after pending actions and the
 * display state are cleared. Depending on the focus value it clears an error, returns to the
 * stored answer, trims the whole part, or hands a non-fraction focus to DecimalEntryPresenter with
 * a fresh empty fraction.
 */
package app.editor;

import app.calc.entry.DecimalEntryPresenter;
import app.calculator3.Operator;
import app.fraction.NumericValue;
import app.fraction.WholeFraction;
import calculator.CalculatorView;

import functional.Action;

public final class DeleteAction extends Action {
    public final FractionEntryViewModel viewModel;

    public DeleteAction(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void Invoke() {
        FractionEntryViewModel fractionEntryViewModel = this.viewModel;
        fractionEntryViewModel.actionQueue.dispose();
        fractionEntryViewModel.commitInput();
        CalculatorView calculatorView = fractionEntryViewModel.appState;
        NumericValue numericValue = (NumericValue) calculatorView.observeFocus().getValue();
        // An error focus is replaced by an empty fraction instead of being edited.
        if (numericValue.isError()) {
            calculatorView.observeFocus().setValue(new WholeFraction());
            calculatorView.showRating();
        } else {
            NumericValue numericValue2 = (NumericValue) calculatorView.observeFocus().getValue();
            if (numericValue2.isFraction()) {
                NumericValue numericValue3 = (NumericValue) calculatorView.observeFocus().getValue();
                if (numericValue3.isEmpty()) {
                    // Deleting on an empty entry while an operator is pending brings back the
                    // stored answer and clears the operator; with no operator pending it does
                    // nothing.
                    if (calculatorView.observeHint().getValue() != Operator.None) {
                        fractionEntryViewModel.restoreAnswer();
                    }
                } else {
                    fractionEntryViewModel.deleteLastCharacter(fractionEntryViewModel.new IntegerSetter(), ((WholeFraction) numericValue3).whole, new TrimDashesAction(fractionEntryViewModel));
                }
            } else {
                DecimalEntryPresenter.applyOperation(calculatorView, new WholeFraction());
            }
        }
    }
}
