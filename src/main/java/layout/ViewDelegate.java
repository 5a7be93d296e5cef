/*
 * Abstract wrapper that forwards every LayoutElement call to the element in delegate, which must
 * be set before any call.
 */
package layout;

public abstract class ViewDelegate extends ViewNodeBaseLib implements LayoutElement {
    /**
     * Public and never assigned by this class; a subclass or caller has to set it.
     */
    public LayoutElement delegate;

    @Override
    public final void setPosition(Point2 position) {
        delegate.setPosition(position);
    }

    @Override
    public final void setSize(SizeF2 size) {
        delegate.setSize(size);
    }

    @Override
    public final LayoutElement withSize(float width, float height) {
        // Returns this wrapper rather than the delegate, so chained calls stay on the wrapper.
        setSize(new SizeF2(width, height));
        return this;
    }

    @Override
    public final SizeF2 getSize() {
        return delegate.getSize();
    }

    @Override
    public final void setVisibility(Visibility visibility) {
        final LayoutElement e = delegate;
        e.setVisibility(visibility);
        // Besides forwarding, the visibility is pushed to the delegate's view as its visibility
        // mode.
        View2 v = e.getView();
        v.setVisibilityMode(visibility);
    }

    @Override
    public final SizeF2 measure() {
        return delegate.measure();
    }

    @Override
    public final void layout() {
        delegate.layout();
    }

    @Override
    public final boolean isFlexible() {
        return delegate.isFlexible();
    }

    @Override
    public final String getName() {
        return delegate.getName();
    }

    @Override
    public final Point2 getPosition() {
        return delegate.getPosition();
    }

    /**
     * getView and place can be overridden, unlike the other forwarders.
     */
    @Override
    public View2 getView() {
        return delegate.getView();
    }

    @Override
    public void place(Point2 at) {
        delegate.place(at);
    }

    @Override
    public final void attachView(View2 view) {
        delegate.attachView(view);
    }
}
