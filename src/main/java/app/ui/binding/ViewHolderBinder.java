package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.ViewBindingFactory;

/**
 * Binds a generated view binding class to a list row's item view.
 */
public class ViewHolderBinder<T> {
    public final ViewBindingFactory<T> factory;

    public ViewHolderBinder(Class<T> bindingClass) {
        this.factory = new ViewBindingFactory<>(bindingClass);
    }

    public T bind(RecyclerView.ViewHolder viewHolder) {
        return this.factory.bindView(viewHolder.itemView);
    }
}
