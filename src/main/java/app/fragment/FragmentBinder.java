package app.fragment;

/**
 * Binds a generated view binding class to a fragment's view (see ViewBindingFactory).
 */
public final class FragmentBinder<T> extends ViewBindingFactory<T> {
    public FragmentBinder(Class<T> bindingClass) {
        super(bindingClass);
    }
}
