package app.editor;

import app.fraction.WholeFraction;

import delegates.Action;

public final class ClearDenominatorAction extends Action {
    public final FractionEntryViewModel owner;

    public ClearDenominatorAction(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void Invoke() {
        // The denominator is cleared only when canStartEdit() returns true, and listeners are
        // notified only in that case.
        if (owner.canStartEdit()) {
            ((WholeFraction) owner.appState.observeFocus().getValue()).denominator = "";
            owner.appState.onLoad();
        }
    }
}
