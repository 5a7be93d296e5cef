/*
 * Wraps a SwipePagerView as a view node with horizontal fading edges and the horizontal scroll bar
 * turned off. layoutChild and refresh do nothing, so this node neither positions children nor
 * reacts to refresh.
 */
package app.ads.views;

import android.content.Context;

import app.parts2.Lifecycle;
import layout.Point2;
import layout.Refreshable;
import layout.SizeF2;
import layout.View2;

public final class NoFadeScrollView extends ViewNode implements Refreshable {

    public NoFadeScrollView(Context context, float pageSpacing, Lifecycle lifecycle) {
        // Convenience constructor that creates the pager with the given page spacing and
        // lifecycle.
        this(new SwipePagerView(context, pageSpacing, lifecycle));
    }

    public NoFadeScrollView(SwipePagerView view) {
        super(view);
        view.setHorizontalFadingEdgeEnabled(false);
        view.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public final void layoutChild(View2 view, Point2 origin, SizeF2 size) {
    }

    @Override
    public final void refresh() {
    }
}
