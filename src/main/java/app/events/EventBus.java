package app.events;

import th.r_2;
import th.t_2;

import threading.z_2;

import kotlin.jvm.internal.Intrinsics;

public final class EventBus {
    public static final r_2 events;

    static {
        z_2 marker = t_2.a;
        events = new r_2<>(0, 1, sh.a_2.SUSPEND);
    }

    /**
     * Static, so every post goes to the one shared events instance.
     */
    public static void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        events.m(event);
    }
}
