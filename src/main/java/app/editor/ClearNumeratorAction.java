package app.editor;

import app.fraction.WholeFraction;

import delegates.Action;

public final class ClearNumeratorAction extends Action {
    public final FractionEntryViewModel owner;

    public ClearNumeratorAction(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void Invoke() {
        // The numerator is cleared only when canStartEdit() returns true, and listeners are notified
        // only in that case.
        if (owner.canStartEdit()) {
            ((WholeFraction) owner.appState.observeFocus().getValue()).numerator = "";
            owner.appState.onLoad();
        }
    }
}
