/*
 * Finalises the focused entry. Queued actions are cancelled and typed input is committed. An error
 * value is then replaced by an empty WholeFraction and the method returns early. Otherwise a
 * fraction loses its whole part and any other value goes through reset(). If the result is empty
 * while an operator hint other than None is set, the previous answer is restored and normalised
 * the same way, and onLoad() runs at the end.
 */
package app.editor;

import app.calculator3.Operator;
import app.fraction.NumericValue;
import app.fraction.WholeFraction;

import delegates.Action;

public final class SaveAction extends Action {
    public final FractionEntryViewModel owner;

    public SaveAction(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void Invoke() {
        owner.actionQueue.cancelAll();
        owner.commitInput();
        // The early return skips the whole-part and answer handling, so an error value never
        // reaches restoreAnswer().
        if (((NumericValue) owner.appState.observeFocus().getValue()).isError()) {
            owner.appState.observeFocus().setValue(new WholeFraction());
            owner.appState.onLoad();
            return;
        }
        if (((NumericValue) owner.appState.observeFocus().getValue()).isFraction()) {
            ((WholeFraction) owner.appState.observeFocus().getValue()).whole = "";
        } else {
            owner.reset();
        }
        // With an empty entry and a pending operator hint, the stored answer comes back instead of
        // leaving focus empty; with hint None the empty value stays as it is.
        if (((NumericValue) owner.appState.observeFocus().getValue()).isEmpty() && owner.appState.observeHint().getValue() != Operator.None) {
            owner.restoreAnswer();
            if (((NumericValue) owner.appState.observeFocus().getValue()).isFraction()) {
                ((WholeFraction) owner.appState.observeFocus().getValue()).whole = "";
            } else {
                owner.reset();
            }
        }
        owner.appState.onLoad();
    }
}
