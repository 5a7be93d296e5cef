package com.zenrolio.foundation.android.userinteraction.subscription.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import ui.subscription2.PlanSelectionListener;

/**
 * The scrolling body of a paywall. An optional background image is drawn at the top of the content, full
 * width, and scrolls with it; topInset is the part of the top covered by the app bar.
 */
public class ContentScrollView extends NestedScrollView {

    public int topInset;
    private PlanSelectionListener scrollObserver;
    private Drawable backgroundImage;

    public ContentScrollView(Context context) {
        this(context, null);
    }

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setScrollObserver(PlanSelectionListener scrollObserver) {
        this.scrollObserver = scrollObserver;
    }

    public PlanSelectionListener getScrollObserver() {
        return scrollObserver;
    }

    /** Tells the observer the scroll offset, whether content is scrolled off the top and whether more lies below. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollObserver != null) {
            scrollObserver.onScrolled(t, canScrollVertically(-1), canScrollVertically(1));
        }
    }

    public void setBackgroundImageResId(int resId) {
        backgroundImage = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable image = backgroundImage;
        if (image == null || getWidth() == 0) {
            return;
        }
        int intrinsicWidth = image.getIntrinsicWidth();
        int intrinsicHeight = image.getIntrinsicHeight();
        int height = intrinsicWidth > 0 && intrinsicHeight > 0
                ? Math.round((float) getWidth() * intrinsicHeight / intrinsicWidth)
                : getHeight();
        image.setBounds(0, 0, getWidth(), height);
        image.draw(canvas);
    }
}
