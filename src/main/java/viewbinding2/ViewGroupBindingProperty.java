/*
 * Resolves the lifecycle owner for a view binding held by a ViewGroup, taking it from the owner
 * registered on that view tree.
 */
package viewbinding2;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlin.jvm.functions.Function1;

/**
 * thisRef must be a ViewGroup; any other object throws ClassCastException in findLifecycleOwner().
 */
public final class ViewGroupBindingProperty<V extends ViewGroup, T extends androidx.viewbinding.ViewBinding> extends app.viewbinding.ViewBindingProperty {

    public ViewGroupBindingProperty(Function1 viewBinder) {
        super(viewBinder);
    }

    @Override
    public final LifecycleOwner findLifecycleOwner(Object thisRef) {
        ViewGroup group = (ViewGroup) thisRef;
        // ViewTreeLifecycleOwner.get looks at the group and its ancestors and returns null when
        // none of them has an owner set.
        return ViewTreeLifecycleOwner.get(group);
    }
}
