/*
 * Activity-specific view binding property: it passes the binder function to the shared base class
 * and supplies the lifecycle owner by treating the given object itself as that owner.
 */
package viewbinding;

import androidx.lifecycle.LifecycleOwner;

import androidx.core.app.ComponentActivity;


import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public final class ViewBindingProperty<A extends ComponentActivity, T extends ViewBinding> extends app.viewbinding.ViewBindingProperty {
    public ViewBindingProperty(Function1 viewBinder) {
        super(viewBinder);
    }

    @Override
    public final LifecycleOwner findLifecycleOwner(Object obj) {
        // Throws ClassCastException if the object is not a lifecycle owner (activities are).
        LifecycleOwner viewBindingOwner = (LifecycleOwner) obj;
        return viewBindingOwner;
    }
}
