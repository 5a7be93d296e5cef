/*
 * View binding property for fragments. It passes the binder function to ViewBindingProperty and
 * returns the fragment's view lifecycle owner as the lifecycle owner for a given fragment.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.ViewBindingProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FragmentViewBindingProperty<F extends Fragment, T extends androidx.viewbinding.ViewBinding> extends app.viewbinding.ViewBindingProperty {
    public FragmentViewBindingProperty(Function1 viewBinder) {
        super(viewBinder);
    }

    @Override
    public final LifecycleOwner findLifecycleOwner(Object obj) {
        // The reference must be a Fragment; any other type fails the cast with ClassCastException
        // before the null check runs.
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        // Uses the view lifecycle rather than the fragment's own, which AndroidX offers only while
        // the fragment has a view and throws for otherwise.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        return viewLifecycleOwner;
    }
}
