/*
 * Removes the last character of the fraction's denominator. canStartEdit must approve first; it
 * rejects a non-fraction focus and turns an error fraction into an empty one. An empty denominator
 * is left alone, and no dash-trimming action is passed.
 */
package app.editor;

import app.fraction.WholeFraction;

import functional.Action;

public final class PasteAction extends Action {
    public final FractionEntryViewModel viewModel;

    public PasteAction(FractionEntryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void Invoke() {
        int i = FractionEntryViewModel.initialFlag;
        FractionEntryViewModel fractionEntryViewModel = this.viewModel;
        boolean canEdit = fractionEntryViewModel.canStartEdit();
        if (canEdit) {
            String str = ((WholeFraction) fractionEntryViewModel.appState.observeFocus().getValue()).denominator;
            if (str.length() == 0) {
                return;
            }
            fractionEntryViewModel.deleteLastCharacter(fractionEntryViewModel.new ExponentSetter(), str, null);
        }
    }
}
