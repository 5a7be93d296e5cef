/*
 * Places a layout element inside a vertical ScrollView created on the Context of the element's own
 * view. The scroll view is wrapped in an EmptyViewNode and passed to BaseLayout together with the
 * tag. layoutContent gives the whole budget to the hosted element, place puts this node and the
 * element at the same point, and attachView attaches the element under this node's view once this
 * node itself is attached.
 */
package app.ads.views;

import android.view.View;
import android.widget.ScrollView;

import layout.BaseLayout;
import layout.LayoutElement;
import layout.Point2;
import layout.SizeF2;
import layout.View2;

/**
 * The child content node in scrolled container. It knows how to handle the scrollview geometry and does not extend the
 * scrolling up to the node.
 */
public final class HostedScrollNode extends BaseLayout
{
    public final LayoutElement host;
    public HostedScrollNode(LayoutElement element, String tag)
    {
        this(element, tag, false, false);
    }

    public HostedScrollNode(LayoutElement element, String tag, boolean showVerticalScrollBar, final boolean setVerticalFadingEdge)
    {
        // The element's view value must be an Android View. The initializer block turns on
        // fill-viewport, which stretches the content to at least the scroll view's height, and
        // sets the scroll bar and fading edge from the arguments.
        super(new EmptyViewNode(new ScrollView(((View)element.getView().getValue()).getContext())
        {
            {
                setFillViewport(true);
                setVerticalScrollBarEnabled(showVerticalScrollBar);
                setVerticalFadingEdgeEnabled(setVerticalFadingEdge);
            }
        }), tag);

        host = element;
    }

    @Override
    public final SizeF2 layoutContent(SizeF2 budget)
    {
        // The element gets exactly the budget, and the same budget is reported back; for example,
        // a 300 by 500 budget sizes the element at 300 by 500.
        host.setSize(budget);
        return budget;
    }

    @Override
    public final void place(Point2 position2)
    {
        BaseLayout.placeAt(this, position2);
        host.place(position2);
    }

    @Override
    public final void attachView(View2 parent)
    {
        // The base attach runs first, so this node's view is in place before the hosted element is
        // attached under it.
        super.attachView(parent);
        host.attachView(view);
    }
}
