/*
 * Helpers that attach observers to an androidx Lifecycle. addObserver turns a bit mask into a
 * choice, for each callback, between a no-op default and the caller's function, validates all six,
 * then builds and registers a LifecycleCallbacksObserver. addOneshotObserver does the same for a
 * OneshotLifecycleObserver that has only resume and destroy slots. doOnDestroy and doOnResume call
 * these with fixed masks.
 */
package app.lifecycle2;

import androidx.lifecycle.Lifecycle;


import com.zenrolio.androidx.lifecycle.LifecycleCallbacksObserver;
import com.zenrolio.androidx.lifecycle.OneshotLifecycleObserver;

import kotlin.jvm.functions.Function1;

public final class LifecycleExtensionsKt {
    public static LifecycleCallbacksObserver addObserver(
            Lifecycle lifecycle,
            Function1 lifecycleResumeLambda,
            Function1 lifecycleStartLambda,
            Function1 onDestroy,
            int i) {
        Function1 createCallback;
        Function1 pauseCallback;
        Function1 resumeCallback;
        Function1 startCallback;
        Function1 stopCallback;
        Function1 destroyCallback;
        // Each set bit in i selects the no-op default for that callback
        if ((i & 1) != 0) {
            createCallback = CreateCallback.instance;
        } else {
            createCallback = null;
        }
        // With bit 2 clear the caller's lifecycleResumeLambda is used; bits 8 and 32 work the same
        // way for the start and destroy functions.
        if ((i & 2) != 0) {
            resumeCallback = ResumeCallback.instance;
        } else {
            resumeCallback = lifecycleResumeLambda;
        }
        if ((i & 4) != 0) {
            pauseCallback = PauseCallback.instance;
        } else {
            pauseCallback = null;
        }
        if ((i & 8) != 0) {
            startCallback = StartCallback.instance;
        } else {
            startCallback = lifecycleStartLambda;
        }
        if ((i & 16) != 0) {
            stopCallback = StopCallback.instance;
        } else {
            stopCallback = null;
        }
        if ((i & 32) != 0) {
            destroyCallback = DestroyCallback.instance;
        } else {
            destroyCallback = onDestroy;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createCallback, "onCreate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resumeCallback, "onResume");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pauseCallback, "onPause");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startCallback, "onStart");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stopCallback, "onStop");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destroyCallback, "onDestroy");
        // The constructor takes create, start, resume, pause, stop, destroy in that order, which
        // is not the order of the mask bits.
        LifecycleCallbacksObserver observer = new LifecycleCallbacksObserver(createCallback, startCallback, resumeCallback, pauseCallback, stopCallback, destroyCallback);
        // A Lifecycle delivers the events up to its current state to a newly added observer, so
        // registering late still triggers the earlier-state callbacks.
        lifecycle.addObserver(observer);
        return observer;
    }

    public static OneshotLifecycleObserver addOneshotObserver(
            Lifecycle lifecycle,
            Function1 onResume,
            Function1 onDestroy,
            int i) {
        // Only the resume and destroy positions can carry a function. Setting bit 2 or bit 32 puts
        // null in that slot rather than a default, and the other four slots are always null.
        OneshotLifecycleObserver observer = new OneshotLifecycleObserver(lifecycle, null, null, (i & 2) != 0 ? null : onResume, null, null, (i & 32) != 0 ? null : onDestroy);
        lifecycle.addObserver(observer);
        return observer;
    }

    public static final void doOnDestroy(Lifecycle lifecycle, Function1 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        // 31 is 1+2+4+8+16, so every callback except destroy takes its no-op default and destroy
        // gets the caller's function.
        addObserver(lifecycle, null, null, callback, 31);
    }

    public static final void doOnResume(Lifecycle lifecycle, Function1 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        // 61 is 1+4+8+16+32. Bit 2 is clear, so callback fills the resume slot; bit 32 is set, so
        // destroy is null.
        addOneshotObserver(lifecycle, callback, null, 61);
    }

}
