/*
 * Adapts a Kotlin function to a LiveData Observer by passing each onChanged value straight to the
 * wrapped function. equals and hashCode both follow the wrapped function, so two adapters around
 * equal functions count as the same observer.
 */
package app.colorpicker;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    /**
     * Accepts only a LifecycleObserverAttacher, although the field is typed as any Function1.
     */
    public FunctionObserver(LifecycleObserverAttacher attacher) {
        this.function = attacher;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both Observer and FunctionAdapter can compare equal.
        if((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            kotlin.Function<?> filteredFunction = ((FunctionAdapter)obj).getFunctionDelegate();
            boolean equals = kotlin.jvm.internal.Intrinsics.areEqual(this.function, filteredFunction);
            return equals;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped function so that adapters which are equal also share a hash code.
        return this.function.hashCode();
    }
}
