/*
 * A View2 that draws nothing: it keeps its own origin, size, tag and visibility. It forwards child
 * management, layout requests, relative positioning, clearing and getValue to the parent given by
 * setOwner. setOwner must be called before any of those forwarding calls.
 */
package layout;

public final class VirtualView implements View2 {
    public View2 parent;
    public Point2 origin = Point2.ZERO;
    public SizeF2 size = SizeF2.ZERO;
    public String tag = "";
    public Visibility visibility = Visibility.VISIBLE;

    @Override
    public final SizeF2 getMinSize() {
        // The last size set by setBounds or setRect, ZERO until then.
        return size;
    }

    @Override
    public final void removeSelf() {
        throw new UnsupportedOperationException("Cannot remove a virtual view.");
    }

    /**
     * No-op, since there is nothing of its own to redraw.
     */
    @Override
    public final void invalidate() {}

    @Override
    public final void layoutChild(View2 view, Point2 origin, SizeF2 size) {
        parent.layoutChild(view, origin, size);
    }

    @Override
    public final void setVisibilityMode(Visibility visibility) {
        this.visibility = visibility;
    }

    /**
     * setBounds and setRect do the same here: both store origin and size.
     */
    @Override
    public final void setBounds(Point2 origin, SizeF2 size) {
        this.origin = origin;
        this.size = size;
    }

    @Override
    public final void setRect(Point2 origin, SizeF2 size) {
        this.origin = origin;
        this.size = size;
    }

    @Override
    public final Point2 positionRelativeTo(View2 base) {
        // Asked relative to itself it throws; for any other base it answers with the parent's
        // position relative to that base.
        if (base == this) {
            throw new UnsupportedOperationException("Can't calculate relative to a virtual view");
        }

        return parent.positionRelativeTo(base);
    }

    @Override
    public final void clearChildren() {
        parent.clearChildren();
    }

    @Override
    public final void setAlpha(float alpha) {}

    @Override
    public final Point2 getOrigin() {
        return origin;
    }

    /**
     * Same value as getOrigin.
     */
    @Override
    public final Point2 getPosition2() {
        return origin;
    }

    @Override
    public final void addChild(View2 view) {
        parent.addChild(view);
    }

    @Override
    public final void removeChild(View2 view) {
        parent.removeChild(view);
    }

    /** Nothing is drawn, so there is nothing to rotate. */
    @Override
    public final void rotateCounterClockwise() {}

    @Override
    public final void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final void insertChild(View2 view) {
        parent.insertChild(view);
    }

    @Override
    public final void setOwner(View2 view) {
        // Owner for every forwarding call; each call replaces the previous owner.
        parent = view;
    }

    @Override
    public final Object getValue() {
        return parent.getValue();
    }

    @Override
    public final Visibility getVisibility() {
        return visibility;
    }

    @Override
    public final void layoutAt(View2 view, Point2 origin, SizeF2 size) {
        parent.layoutAt(view, origin, size);
    }
}
