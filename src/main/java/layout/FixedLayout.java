/*
 * Layout sized once from its view's minimum size; it accepts any size offered and measures as zero
 * wide at its current height.
 */
package layout;

public final class FixedLayout extends BaseLayout {

    public FixedLayout(View2 view) {
        this(view, null);
    }

    public FixedLayout(View2 view, String name) {
        super(view, name);
        setSize(view.getMinSize());
    }

    @Override
    public final SizeF2 layoutContent(SizeF2 given) {
        return given;
    }

    @Override
    public final SizeF2 measure() {
        return new SizeF2(0, size.height);
    }
}
