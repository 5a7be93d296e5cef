package viewbinding2;

import android.view.ViewGroup;

import androidx.lifecycle.r_2;
import androidx.lifecycle.s0_2;

import kotlin.jvm.functions.Function1;

/**
 * thisRef must be a ViewGroup; any other object throws ClassCastException in findLifecycleOwner().
 */
public final class ViewGroupBindingProperty<V extends ViewGroup, T extends androidx.viewbinding.ViewBinding> extends app.viewbinding.ViewBindingProperty {

    public ViewGroupBindingProperty(Function1 viewBinder) {
        super(viewBinder);
    }

    @Override
    public final r_2 findLifecycleOwner(Object thisRef) {
        ViewGroup group = (ViewGroup) thisRef;
        return s0_2.a(group);
    }
}
