/*
 * Supplies the layout building blocks: a centered horizontal root group, flow sections, left- and
 * right-aligned horizontal scroll holders and a vertical scroll node, each tagged with a fixed
 * name string. Sections get a native ViewNode only when created with the flag set; otherwise their
 * child is null.
 */
package app.ads.views;

import android.content.Context;

import layout.Alignment;
import layout.Container;
import layout.DrawableBase;
import layout.FlowLayout;
import layout.HorizontalGroup;
import layout.LayoutElement;
import layout.ViewFactory;

public final class LayoutFactory implements ViewFactory {

    public final Context context;

    public LayoutFactory(Context context) {
        this.context = context;
    }

    @Override
    public final HorizontalGroup getRootGroup() {
        return new HorizontalGroup(null, "FractionalPartLayout", Alignment.Center);
    }

    @Override
    public final FlowLayout createSection(String name, boolean flag) {
        // With the flag false the FlowLayout has no backing view, which is how the footer section
        // is built.
        ViewNode child = flag ? new ViewNode(this.context, false) : null;
        return new FlowLayout(child, name);
    }

    @Override
    public final FlowLayout getFooterSection() {
        return createSection("FixedHeightNumberDisplay", false);
    }

    /**
     * The presenter and the binding differ only in alignment, right versus left, and in their name
     * strings.
     */
    @Override
    public final AlignedScrollHolder getPresenter(LayoutElement child) {
        return new AlignedScrollHolder(child, DrawableBase.RIGHT, "RightHorizontalScrollView");
    }

    @Override
    public final HostedScrollNode createBinder(Container view) {
        return new HostedScrollNode(view, "VerticalScrollView");
    }

    @Override
    public final AlignedScrollHolder getBinding(LayoutElement child) {
        return new AlignedScrollHolder(child, DrawableBase.LEFT, "LeftHorizontalScrollView");
    }
}
