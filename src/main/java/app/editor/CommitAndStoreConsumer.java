/*
 * Copies the view model's inputState into the calculator focus after clearing pending actions and
 * the display state, then calls showRating. The consumed value is ignored, and inputState must
 * hold a NumericValue or the cast throws.
 */
package app.editor;

import app.fraction.NumericValue;
import calculator.CalculatorView;

import functional.Consumer;

public final class CommitAndStoreConsumer implements Consumer<Object> {
    public final FractionEntryViewModel viewModel;

    public CommitAndStoreConsumer(FractionEntryViewModel fractionEntryViewModel) {
        this.viewModel = fractionEntryViewModel;
    }

    @Override
    public void accept(Object obj) {
        FractionEntryViewModel fractionEntryViewModel = this.viewModel;
        fractionEntryViewModel.actionQueue.dispose();
        fractionEntryViewModel.commitInput();
        CalculatorView appState = fractionEntryViewModel.appState;
        appState.observeFocus().setValue((NumericValue) fractionEntryViewModel.inputState.getValue());
        appState.showRating();
    }
}
