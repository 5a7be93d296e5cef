package app.editor;

import app.analytics.AnalyticsEvents;
import app.platform2.PlatformSpecific;

import delegates.Consumer;

public final class MemoryRecallHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public MemoryRecallHandler(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The analytics event is logged first, then the memory is recalled through the calculator
        // view.
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.memoryRecallClick);
        owner.appState.memoryRecall();
    }
}
