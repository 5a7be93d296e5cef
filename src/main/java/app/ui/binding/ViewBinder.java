package app.ui.binding;

/**
 * Binds a generated view binding class to a list row's item view (see ViewHolderBinder).
 */
public final class ViewBinder<T> extends ViewHolderBinder<T> {
    public ViewBinder(Class<T> bindingClass) {
        super(bindingClass);
    }
}
