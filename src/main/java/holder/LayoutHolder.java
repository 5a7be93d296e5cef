package holder;

import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import layout.LayoutElement;

/**
 * A layout part that only holds a fixed layout.
 */
public class LayoutHolder<T> implements LayoutPart {
    public final T layout;

    public LayoutHolder(T layout) {
        this.layout = layout;
    }

    @Override
    public LayoutElement getLayout() {
        return (LayoutElement) layout;
    }

    /**
     * Holds a fixed layout, so there is nothing to bind.
     */
    @Override
    public void bind(Session session, Part<?> part) {
    }
}
