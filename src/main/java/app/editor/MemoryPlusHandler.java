package app.editor;

import app.analytics.AnalyticsEvents;
import app.platform2.PlatformSpecific;

import delegates.Consumer;

public final class MemoryPlusHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public MemoryPlusHandler(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The analytics event is logged first, then memoryPlus() runs on the calculator view.
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.memoryPlusClick);
        owner.appState.memoryPlus();
    }
}
