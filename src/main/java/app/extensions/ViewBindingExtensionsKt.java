/*
 * Static helpers that each return a new binding property object built only from the caller's
 * initializer function. The receiver (fragment, view group, view holder or activity) is checked
 * for null but is never passed into the property, so it only selects which property type is
 * returned.
 */
package app.extensions;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.FragmentViewBindingProperty;
import app.ui.binding.ViewHolderProperty;
import viewbinding.ViewBindingProperty;
import viewbinding2.ViewGroupBindingProperty;

import androidx.core.app.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ViewBindingExtensionsKt {
    public static final FragmentViewBindingProperty bindFragment(Fragment $this$bindFragment, Function1 initializer) {
        // A null receiver throws here, before any property is created. The initializer itself is
        // not checked and is handed on unchanged.
        Intrinsics.checkNotNullParameter($this$bindFragment, "<this>");
        return new FragmentViewBindingProperty(initializer);
    }

    public static final ViewGroupBindingProperty bindViewGroup(ViewGroup $this$bindViewGroup, Function1 initializer) {
        Intrinsics.checkNotNullParameter($this$bindViewGroup, "<this>");
        return new ViewGroupBindingProperty(initializer);
    }

    public static final ViewHolderProperty bindViewHolder(RecyclerView.ViewHolder $this$bindViewHolder, Function1 initializer) {
        Intrinsics.checkNotNullParameter($this$bindViewHolder, "<this>");
        return new ViewHolderProperty(initializer);
    }

    /**
     * For a component activity the result is the general ViewBindingProperty type, not a dedicated
     * subclass like the other three helpers return.
     */
    public static final ViewBindingProperty bindComponent(ComponentActivity $this$bindComponent, Function1 initializer) {
        Intrinsics.checkNotNullParameter($this$bindComponent, "<this>");
        return new ViewBindingProperty(initializer);
    }
}
