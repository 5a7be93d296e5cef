/*
 * Wraps a HorizontalScrollView as a layout node with smooth scrolling and the horizontal scroll
 * bar both turned off. Its layoutChild leaves children's layout params as they are.
 */
package app.ads.views;

import android.content.Context;
import android.widget.HorizontalScrollView;

import layout.Point2;
import layout.SizeF2;
import layout.View2;

public final class HorizontalScrollNode extends ViewNode
{
    public HorizontalScrollNode(HorizontalScrollView view)
    {
        super(view);
        view.setSmoothScrollingEnabled(false);
        view.setHorizontalScrollBarEnabled(false);
    }

    public HorizontalScrollNode(Context context)
    {
        // Creates the scroll view on the given Context and applies the same settings through the
        // main constructor.
        this(new HorizontalScrollView(context));
    }

    @Override
    public void layoutChild(View2 child, Point2 position, SizeF2 size)
    {
    }
}
