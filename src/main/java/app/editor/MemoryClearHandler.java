/*
 * Handles a memory-clear click: each call logs the memoryClearClick analytics event through the
 * platform logger, then clears the calculator memory through the owner's appState, ignoring its
 * argument.
 */
package app.editor;

import app.analytics.AnalyticsEvents;
import app.platform2.PlatformSpecific;

import delegates.Consumer;

public final class MemoryClearHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public MemoryClearHandler(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.memoryClearClick);
        owner.appState.memoryClear();
    }
}
