/*
 * Process-wide event bus: post hands any non-null object to a shared flow that collectors
 * subscribe to through events.
 */
package app.events;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class EventBus {
    public static final MutableSharedFlow events;

    static {
        // With no replay, only collectors that are already active see an event.
        events = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
    }

    public static void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        events.tryEmit(event);
    }
}
