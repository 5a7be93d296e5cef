/*
 * Removes one leading minus sign from each text part of the focused WholeFraction (whole,
 * numerator and denominator) without calling onLoad() afterwards.
 */
package app.editor;

import app.fraction.WholeFraction;

import delegates.Action;

public final class TrimDashesAction extends Action {
    public final FractionEntryViewModel owner;

    public TrimDashesAction(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void Invoke() {
        WholeFraction fraction = (WholeFraction) owner.appState.observeFocus().getValue();
        // The ^ anchor with replaceFirst drops at most one dash, so "-3" becomes "3" and "--3"
        // becomes "-3"; each part must be non-null.
        fraction.whole = fraction.whole.replaceFirst("^-", "");
        fraction.numerator = fraction.numerator.replaceFirst("^-", "");
        fraction.denominator = fraction.denominator.replaceFirst("^-", "");
    }
}
