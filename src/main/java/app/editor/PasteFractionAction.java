/*
 * Removes the last character of the numerator once canStartEdit accepts the focus, which it does
 * only for a non-error fraction. An empty numerator is left alone; FractionSetter writes the
 * shortened numerator back, and no trim action is given.
 */
package app.editor;

import app.fraction.WholeFraction;

import functional.Action;

public final class PasteFractionAction extends Action {
    public final FractionEntryViewModel viewModel;

    public PasteFractionAction(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void Invoke() {
        int i = FractionEntryViewModel.initialFlag;
        FractionEntryViewModel fractionEntryViewModel = this.viewModel;
        boolean canEdit = fractionEntryViewModel.canStartEdit();
        if (canEdit) {
            String str = ((WholeFraction) fractionEntryViewModel.appState.observeFocus().getValue()).numerator;
            if (str.length() == 0) {
                return;
            }
            fractionEntryViewModel.deleteLastCharacter(fractionEntryViewModel.new FractionSetter(), str, null);
        }
    }
}
