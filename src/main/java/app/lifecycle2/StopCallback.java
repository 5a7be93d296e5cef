package app.lifecycle2;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * addObserver uses this default when mask bit 16 is set. An argument that is not a LifecycleOwner throws on
 * the cast.
 */
public final class StopCallback extends Lambda implements Function1 {
    public static final StopCallback instance = new StopCallback(1);

    @Override
    public final Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((LifecycleOwner) o, "it");
        return Unit.INSTANCE;
    }

    public StopCallback(int i) {
        super(i);
    }
}
