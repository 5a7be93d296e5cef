package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FragmentViewBindingProperty<F extends Fragment, T extends c2.a_2> extends a4.b_2 {
    public FragmentViewBindingProperty(Function1 viewBinder) {
        super(viewBinder);
    }

    @Override
    public final LifecycleOwner a(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        return viewLifecycleOwner;
    }
}
