package app.lifecycle2;

import androidx.lifecycle.i_2;

import app.billing.LifecycleResumeLambda;

import com.zenrolio.androidx.lifecycle.Lifecycle$addObserver$7;
import com.zenrolio.androidx.lifecycle.Lifecycle$addOneshotObserver$1;

import kotlin.jvm.functions.Function1;

public final class LifecycleExtensionsKt {
    /**
     * Mask bits are 1 create, 2 resume, 4 pause, 8 start, 16 stop and 32 destroy. Create, pause
     * and stop have no caller value, so with their bit clear they are null.
     */
    public static Lifecycle$addObserver$7 addObserver(
            i_2 lifecycle,
            LifecycleResumeLambda lifecycleResumeLambda,
            LifecycleStartLambda lifecycleStartLambda,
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
        // The constructor takes create, start, resume, pause, stop, destroy, which is not the
        // order the locals were chosen in. Keep this order.
        Lifecycle$addObserver$7 observer = new Lifecycle$addObserver$7(createCallback, startCallback, resumeCallback, pauseCallback, stopCallback, destroyCallback);
        lifecycle.a(observer);
        return observer;
    }

    /**
     * Only resume (bit 2) and destroy (bit 32) come from the caller. A set bit passes null
     * instead, and the other four slots are always null.
     */
    public static Lifecycle$addOneshotObserver$1 addOneshotObserver(
            i_2 lifecycle,
            Function1 onResume,
            Function1 onDestroy,
            int i) {
        Lifecycle$addOneshotObserver$1 observer = new Lifecycle$addOneshotObserver$1(lifecycle, null, null, (i & 2) != 0 ? null : onResume, null, null, (i & 32) != 0 ? null : onDestroy);
        lifecycle.a(observer);
        return observer;
    }

    public static final void doOnDestroy(i_2 lifecycle, Function1 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        // 31 = 1+2+4+8+16 gives every callback its default except destroy, which receives
        // callback.
        addObserver(lifecycle, null, null, callback, 31);
    }

    public static final void doOnResume(i_2 lifecycle, Function1 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        // 61 = 1+4+8+16+32 leaves bit 2 clear, so onResume receives callback and onDestroy
        // receives null.
        addOneshotObserver(lifecycle, callback, null, 61);
    }

}
