/*
 * Captures the main Looper and its thread once, when the class is first initialized, so later
 * reads need no lookup.
 */
package app.ui.thread;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class MainThread {
    public static final Looper looper;
    public static final Thread mainThread;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // Kotlin null checks: a null looper or thread here makes class initialization fail, with
        // the quoted call named in the message.
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper(...)");
        looper = mainLooper;
        Thread thread = looper.getThread();
        Intrinsics.checkNotNullExpressionValue(thread, "getThread(...)");
        mainThread = thread;
    }
}
