/*
 * View-binding property for RecyclerView view holders. The binder function goes to the base class,
 * and the lifecycle owner is looked up from the holder's itemView.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.ViewBindingProperty;
import kotlin.jvm.functions.Function1;

public final class ViewHolderProperty<V extends RecyclerView.ViewHolder, T extends androidx.viewbinding.ViewBinding> extends ViewBindingProperty {
    @Override // app.viewbinding.ViewBindingProperty
    public final LifecycleOwner findLifecycleOwner(Object obj) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        View view = viewHolder.itemView;
        // ViewTreeLifecycleOwner.get walks up from the item view and returns null when no
        // lifecycle owner is set on that view tree, for example before the view is attached.
        return ViewTreeLifecycleOwner.get(view);
    }

    public ViewHolderProperty(Function1 viewBinder) {
        super(viewBinder);
    }
}
