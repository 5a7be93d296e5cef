/*
 * Runs a fresh RefreshAction for the owner at once, ignoring the argument; the owner's actionQueue
 * is cancelled first, before the refresh is invoked.
 */
package app.editor;

import delegates.Consumer;

public final class StartActionHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public StartActionHandler(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        RefreshAction refreshAction = new RefreshAction(owner);
        owner.actionQueue.cancelAll();
        refreshAction.Invoke();
    }
}
