package app.colorpicker;

import androidx.lifecycle.Observer;

import ye.l_2;
import ze.h_2;

/**
 * Adapts a function to an Observer. Equality rests only on the wrapped function.
 */
public final class FunctionObserver implements Observer, h_2 {

    public final l_2 function;

    public FunctionObserver(LifecycleObserverAttacher attacher) {
        this.function = attacher;
    }

    @Override // ze.h_2
    public final l_2 a() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both Observer and h_2 can compare equal.
        if((obj instanceof Observer) && (obj instanceof h_2)) {
            l_2 filteredFunction = ((h_2)obj).a();
            boolean equals = ze.l_2.a(this.function, filteredFunction);
            return equals;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only the wrapped function.
        return this.function.hashCode();
    }
}
