package wrappers;

import layout.LayoutElement;
import layout.ViewDelegate;

/** A layout element that forwards all layout work to the element it wraps. */
public abstract class LayoutWrapper extends ViewDelegate {

    public LayoutWrapper(LayoutElement delegate) {
        this.delegate = delegate;
    }
}
