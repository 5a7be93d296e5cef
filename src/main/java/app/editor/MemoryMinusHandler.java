package app.editor;

import app.analytics.AnalyticsEvents;
import app.platform2.PlatformSpecific;

import delegates.Consumer;

public final class MemoryMinusHandler implements Consumer<Object> {
    public final FractionEntryViewModel owner;

    public MemoryMinusHandler(FractionEntryViewModel fractionEntryViewModel) {
        owner = fractionEntryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The analytics event is logged first, then memoryMinus() runs on the calculator view.
        PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.memoryMinusClick);
        owner.appState.memoryMinus();
    }
}
