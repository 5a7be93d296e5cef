/*
 * A ViewNode whose layoutChild ignores its arguments, so calls to it leave the child's layout
 * params untouched.
 */
package app.ads.views;

import android.view.View;

import layout.Point2;
import layout.SizeF2;
import layout.View2;

public final class EmptyViewNode extends ViewNode
{
    public EmptyViewNode(View view)
    {
        super(view);
    }

    @Override
    public void layoutChild(View2 child, Point2 budget, SizeF2 size)
    {
        //do nothing
    }
}
