/*
 * Read-only property delegate that creates a view binding on the first read with viewBinder,
 * caches it, and lets ClearBindingOnDestroy clear the cache when the owner's lifecycle fires the
 * one-shot observer. Subclasses decide which lifecycle owner to observe for a given receiver.
 */
package app.viewbinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.lifecycle2.LifecycleExtensionsKt;
import app.ui.thread.MainThread;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ViewBindingProperty<R, T extends ViewBinding> implements ReadOnlyProperty {
    public final Function1<R, T> viewBinder;
    public T cachedValue;

    public ViewBindingProperty(Function1<? super R, ? extends T> function1) {
        Intrinsics.checkNotNullParameter(function1, "viewBinder");
        this.viewBinder = (Function1<R, T>) (Function1) function1;
    }

    public abstract LifecycleOwner findLifecycleOwner(R r);

    @Override
    public final Object getValue(Object obj, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Reads are allowed only on the main thread; a read from any other thread throws
        // IllegalStateException naming that thread.
        if (MainThread.mainThread != Thread.currentThread()) {
            throw new IllegalStateException(("Expected to be called on the main thread but was " + Thread.currentThread().getName()).toString());
        }
        T t = this.cachedValue;
        if (t != null) {
            return t;
        }
        LifecycleOwner findLifecycleOwner = findLifecycleOwner((R) obj);
        // With no owner the binding is still cached, but no observer is registered to clear it.
        if (findLifecycleOwner != null) {
            // The observer is registered before binding, so each read that finds the cache empty
            // adds one one-shot observer.
            LifecycleExtensionsKt.addOneshotObserver(findLifecycleOwner.getLifecycle(), null, new ClearBindingOnDestroy((ViewBindingProperty<Object, ViewBinding>) (ViewBindingProperty) this), 31);
        }
        T t2 = (T) this.viewBinder.invoke((R) obj);
        this.cachedValue = t2;
        return t2;
    }
}
