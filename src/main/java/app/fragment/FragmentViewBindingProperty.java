package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.viewbinding.ViewBindingProperty;

import kotlin.jvm.internal.Intrinsics;

import ye.l_2;

public final class FragmentViewBindingProperty<F extends Fragment, T extends ViewBinding> extends ViewBindingProperty {
    public FragmentViewBindingProperty(l_2 viewBinder) {
        super(viewBinder);
    }

    @Override
    public final LifecycleOwner findLifecycleOwner(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        return viewLifecycleOwner;
    }
}
