/*
 * A root ViewNode whose size is read from the view's current width and height on each call, and
 * whose origin is always zero. Asking for its position relative to anything other than its own
 * view throws, so position walks up the chain end here.
 */
package app.ads.views;

import android.content.Context;
import android.view.View;

import layout.Point2;
import layout.SizeF2;
import layout.View2;

/**
 * The base implementation for the root ViewNode. It has a 0,0 position and a size equal to the underlying view.
 */
public class ViewNodeBase extends ViewNode
{
    public ViewNodeBase(View view)
    {
        super(view);
    }
    @Override
    public final SizeF2 getMinSize()
    {
        View v = view;
        // A new size is built on each call, so layoutAt margins follow the view's current size.
        return new SizeF2(v.getWidth(), v.getHeight());
    }

    @Override
    public final Point2 positionRelativeTo(View2 ancestor)
    {
        // Here the ancestor must be non-null, because its value is read without a check.
        if (ancestor.getValue()==view) return Point2.ZERO;
        else throw new UnsupportedOperationException("Cannot get position relative to ancestor view of the AndroidRootView.");
    }

    @Override
    public final Point2 getOrigin()
    {
        return Point2.ZERO;
    }

    public ViewNodeBase(Context context, final boolean block)
    {
        super(context, block);
    }

    public ViewNodeBase(Context context, boolean isClickable, int backgroundColor)
    {
        // Builds an EnhancedRelativeLayout with the given clickability and background color as the
        // backing view.
        super(createLayout(context, isClickable, backgroundColor));
    }
}
