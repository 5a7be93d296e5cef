/*
 * Adapts the owning FractionEntryViewModel to a Consumer callback that runs the equals operation
 * on the owner's appState.
 */
package app.editor;

import delegates.Consumer;

public final class ReloadHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public ReloadHandler(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is ignored; each call presses equals.
        owner.appState.performEquals();
    }
}
