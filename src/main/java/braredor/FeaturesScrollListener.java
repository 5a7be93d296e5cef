/*
 * Tracks how far the features list has scrolled and shows the activity toolbar's shadow whenever
 * the list is away from its starting offset.
 */
package braredor;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.userinteraction.promotion.BrareDorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturesScrollListener extends RecyclerView.OnScrollListener
{
    /**
     * Running sum of the vertical deltas, starting at 0. It returns to 0 when the list is back
     * where it started, for example after +300 and then -300.
     */
    public int scrollOffset;
    public int scrollState;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        scrollState = newState;
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        scrollOffset += dy;
        // scrollState starts at -1, so the shadow is not updated until the first scroll-state
        // callback. scrollOffset keeps accumulating during that time.
        if (scrollState >= 0)
        {
            BrareDorActivity.Companion companion = BrareDorActivity.Companion;
            activity.getBinding().toolbar.setShadowVisibility(scrollOffset != 0);
        }
    }

    public FeaturesScrollListener(BrareDorActivity brareDorActivity)
    {
        super();
        activity = brareDorActivity;
        scrollState = -1;
    }

    public final BrareDorActivity activity;

}
