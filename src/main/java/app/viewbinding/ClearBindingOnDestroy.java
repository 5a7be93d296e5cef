/*
 * One-argument callback that clears the cached view binding of a ViewBindingProperty, so the next
 * read binds again; ViewBindingProperty registers it as a one-shot lifecycle observer.
 */
package app.viewbinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearBindingOnDestroy extends Lambda implements Function1 {
    public final ViewBindingProperty<Object, ViewBinding> binding;

    public ClearBindingOnDestroy(ViewBindingProperty<Object, ViewBinding> viewBindingProperty) {
        super(1);
        this.binding = viewBindingProperty;
    }

    @Override
    public final Object invoke(Object obj) {
        // The lifecycle owner argument must be non-null, but the callback does nothing else with
        // it.
        Intrinsics.checkNotNullParameter((LifecycleOwner) obj, "it");
        this.binding.cachedValue = null;
        return Unit.INSTANCE;
    }
}
