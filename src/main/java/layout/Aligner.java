/*
 * Places one wrapped layout element inside the area it is given, according to a fixed Alignment.
 * setSize passes the whole size on to the element, reads back the size the element actually took,
 * and positions it at a start, centre or end offset on each axis. The wrapper owns a VirtualView:
 * attachView hangs the element under it, and its child operations forward to the real parent.
 * place then puts the element at that view's origin.
 */
package layout;

import util.Strings;

public final class Aligner extends ViewNodeBaseLib implements LayoutElement {
    public final LayoutElement element;
    public final Alignment alignment;
    /**
     * Replaced in the constructor by the element's own size, so before any setSize the wrapper
     * reports what its contents report.
     */
    public SizeF2 size = SizeF2.ZERO;
    public Point2 position = Point2.ZERO;
    public final VirtualView view;

    public Aligner(LayoutElement element, Alignment alignment) {
        this.element = element;
        this.alignment = alignment;
        this.view = new VirtualView();
        this.size = element.getSize();
    }

    @Override
    public final void setPosition(Point2 position) {
        this.position = position;
    }

    @Override
    public final void setSize(SizeF2 size) {
        // The element is sized first because the offsets below use the size it ends up with, read
        // back after this call, not the size offered.
        final LayoutElement contents = this.element;
        contents.setSize(size);

        this.size = size;

        AlignOffset xOffset;
        AlignOffset yOffset;

        // Each alignment picks one offset function per axis; a null alignment makes the switch
        // throw NullPointerException before the default branch is reached.
        switch (alignment) {
            case TopLeft: {
                xOffset = startOffset;
                yOffset = startOffset;
                break;
            }

            case CenterLeft: {
                xOffset = startOffset;
                yOffset = centerOffset;
                break;
            }

            case BottomLeft: {
                xOffset = startOffset;
                yOffset = endOffset;
                break;
            }

            case Center: {
                xOffset = centerOffset;
                yOffset = centerOffset;
                break;
            }

            case TopCenter: {
                xOffset = centerOffset;
                yOffset = startOffset;
                break;
            }

            case BottomCenter: {
                xOffset = centerOffset;
                yOffset = endOffset;
                break;
            }

            case TopRight: {
                xOffset = endOffset;
                yOffset = startOffset;
                break;
            }

            case BottomRight: {
                xOffset = endOffset;
                yOffset = endOffset;
                break;
            }

            case CenterRight: {
                xOffset = endOffset;
                yOffset = centerOffset;
                break;
            }

            default: {
                throw new UnsupportedOperationException("Unknown alignment value.");
            }
        }

        SizeF2 itemSize = contents.getSize();
        // Example: a container 100 wide and an item 40 wide give x of 0 for start, 30 for centre
        // and 60 for end, measured from this wrapper's own corner.
        float x = xOffset.offset(size.width, itemSize.width);
        float y = yOffset.offset(size.height, itemSize.height);

        contents.setPosition(new Point2(x, y));
    }

    @Override
    public final LayoutElement withSize(float w, float h) {
        setSize(new SizeF2(w, h));
        return this;
    }

    @Override
    public final SizeF2 getSize() {
        return size;
    }

    @Override
    public final void setVisibility(Visibility visibility) {
        final LayoutElement cur = element;
        cur.setVisibility(visibility);
        view.visibility = visibility;
    }

    /**
     * Returns the last size set, without measuring the element again.
     */
    @Override
    public final SizeF2 measure() {
        return size;
    }

    @Override
    public final void layout() {
        BaseLayout.layoutSelf(this);
    }

    @Override
    public final boolean isFlexible() {
        return false;
    }

    @Override
    public final String getName() {
        return Strings.concat("alignment for ", element.getName());
    }

    @Override
    public final Point2 getPosition() {
        return position;
    }

    @Override
    public final View2 getView() {
        return view;
    }

    @Override
    public final void place(Point2 origin) {
        BaseLayout.placeAt(this, origin);
        // Read after placeAt, so the element is placed at whatever origin the virtual view holds
        // at that point.
        Point2 point = view.origin;
        element.place(point);
    }

    @Override
    public final void attachView(View2 parent) {
        VirtualView view = this.view;
        // The owner is set first, because the virtual view forwards addChild and its other child
        // calls to it, and the element attaches right after.
        view.setOwner(parent);
        element.attachView(view);
    }

    @Override public final String toString() { return BaseLayout.describe(this); }

    public static final AlignOffset startOffset = new AlignOffset() {
        @Override
        public final float offset(float container, float contents) {
            return 0;
        }
    };

    public static final AlignOffset centerOffset = new AlignOffset() {
        @Override
        public final float offset(float container, float contents) {
            // Negative when the contents are larger: container 40 and contents 100 give -30, so
            // the overflow is split evenly on both sides.
            return (container - contents) / 2.0f;
        }
    };

    public static final AlignOffset endOffset = new AlignOffset() {
        @Override
        public final float offset(float container, float contents) {
            return container - contents;
        }
    };

    public interface AlignOffset {
        float offset(float container, float contents);
    }
}
