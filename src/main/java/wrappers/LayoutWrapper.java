package wrappers;

import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import layout.LayoutElement;
import layout.View2;
import layout.ViewDelegate;
import source.ViewSource;

/**
 * A layout element that forwards all layout work to the element it wraps; as a screen part it is
 * its own layout and binds to no model.
 */
public abstract class LayoutWrapper extends ViewDelegate implements LayoutPart, ViewSource {

    public final LayoutElement wrapped;

    public LayoutWrapper(LayoutElement delegate) {
        this.delegate = delegate;
        this.wrapped = delegate;
    }

    @Override
    public void bind(Session session, Part<?> part) {
    }

    @Override
    public LayoutElement getLayout() {
        return this;
    }

    /** The view of the wrapped element's source (which must be a ViewSource). */
    @Override
    public View2 getSourceView() {
        return ((ViewSource) wrapped).getSourceView();
    }
}
