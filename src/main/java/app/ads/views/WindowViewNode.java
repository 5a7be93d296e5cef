/*
 * A root node whose removeSelf removes its view from the window manager of the view's Context
 * instead of from a parent node.
 */
package app.ads.views;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class WindowViewNode extends ViewNodeBase
{
    public WindowViewNode(Context context, boolean block)
    {
        super(context, block);
    }

    public WindowViewNode(View view)
    {
        super(view);
    }

    @Override
    public void removeSelf()
    {
        WindowManager wm = (WindowManager)view.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The view is expected to have been added through this window manager; the parent link is
        // not touched here.
        wm.removeView(view);
    }

}
