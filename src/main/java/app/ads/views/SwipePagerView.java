/*
 * A horizontal scroller of four pages, 0 to 3, that starts on page 1 and snaps to whole pages
 * after a swipe. onTouchEvent records raw finger positions and calls the Lifecycle's perform as
 * the finger travels. On release it picks a neighbouring page from the overall movement.
 * scrollToPage posts a smooth scroll and calls onResume 150 ms later on a timer thread.
 * onScrollChanged jumps to page 2's offset at the left end and page 1's at the right end, so the
 * ends lead back to inner positions. currentPage is written by all these paths.
 */
package app.ads.views;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import analytics.Event;
import app.parts2.Lifecycle;
import app.platform2.PlatformSpecific;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public final class SwipePagerView extends HorizontalScrollView {

    /**
     * Gap between pages as a fraction of the view width; each page step is width × (1 +
     * pageSpacing).
     */
    public final float pageSpacing;
    public final Lifecycle pageListener;
    /**
     * Starts at 1 to match the offset onLayout scrolls to.
     */
    public int currentPage;
    public final TouchHistory touchHistory;
    public int leftOffset;
    public int lastWidth;
    public int rightOffset;
    public float swipeThreshold;
    public float touchStartX;

    /**
     * Tracked only when a move leaves page 1 for page 0 or page 2.
     */
    public final Event logger;

    public SwipePagerView(Context context, float f, Lifecycle lifecycle) {
        super(context);
        logger = new Event("AdvancedButtonsSwipe");
        currentPage = 1;
        pageSpacing = f;
        pageListener = lifecycle;
        touchHistory = new TouchHistory();
    }

    public SwipePagerView(Context paramContext, Lifecycle paramPageListener) {
        this(paramContext, 0.0F, paramPageListener);
    }

    public final void scrollToPage(final int page) {
        // Pages outside 0 to 3 are ignored.
        if (page < 0 || page > 3) {
            return;
        }

        final int offset;
        if (page > 0) {
            // Computed from the width at call time, before the post. With width 400 and
            // pageSpacing 0.1, page 2 lies at 2 × 400 × 1.1 = 880.
            offset = (int) (page * getWidth() * (1.0F + pageSpacing));
        }
        else {
            offset = 0;
        }

        post(new Runnable() {
            public void run() {
                // currentPage is still the old page here because it is updated below, so only
                // moves away from page 1 are logged.
                if ((currentPage == 1) && ((page == 0) || (page == 2))) {
                    PlatformSpecific.getInstance().getLogger().trackEvent(logger);
                }

                smoothScrollTo(offset, 0);
                SwipePagerView.this.postInvalidateDelayed(200L);
                currentPage = page;

                // Each call makes its own Timer, which cancels itself after calling onResume once
                // on the timer's thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        pageListener.onResume();
                        timer.cancel();
                    }
                }, 150L);
            }
        });
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // After a layout change the view resets to page 1 at width × (1 + pageSpacing). The
            // swipe threshold becomes a tenth of the width by integer division, so 405 px gives
            // 40.
            scrollTo((int) (getMeasuredWidth() * pageSpacing + getMeasuredWidth()), 0);
            currentPage = 1;
            swipeThreshold = ((r - l) / 10);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (lastWidth != getMeasuredWidth()) {
            // Recomputed only when the measured width changes. leftOffset is page 2's position and
            // rightOffset page 1's, as in scrollToPage. Width 400 with spacing 0.1 gives 880 and
            // 440.
            leftOffset = (int) (2.0F * getMeasuredWidth() + getMeasuredWidth() * pageSpacing * 2);
            rightOffset = (int) (getMeasuredWidth() + getMeasuredWidth() * pageSpacing * 1);
            lastWidth = getMeasuredWidth();
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // right is the content width, so right minus the measured width is the largest scroll
        // position.
        int right = getChildAt(0).getMeasuredWidth();

        int offset;
        // The jump is posted so it runs after the current scroll callback rather than inside it.
        if (getScrollX() == 0) {
            offset = leftOffset;
            currentPage = 2;
        }
        else if (getScrollX() == right - getMeasuredWidth()) {
            offset = rightOffset;
            currentPage = 1;

        }
        else {
            return;
        }

        final int target = offset;
        post(new Runnable() {
            public void run() {
                scrollTo(target, 0);
                SwipePagerView.this.postInvalidateDelayed(200L);
            }
        });
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // getAction is not masked, so multi-touch pointer actions fall to default and clear the
        // history.
        switch (ev.getAction()) {

            // ACTION_MOVE. touchStartX uses view-local x while the history stores raw screen x.
            // perform (feedback) fires each time the finger travels more than swipeThreshold from the last
            // trigger point.
            case 2:
                touchHistory.points.add(new PointF(ev.getRawX(), ev.getRawY()));
                if (Math.abs(touchStartX - ev.getX()) > swipeThreshold) {
                    touchStartX = ev.getX();
                    pageListener.perform();
                }
                break;

            case 1:
                touchHistory.points.add(new PointF(ev.getRawX(), ev.getRawY()));
                TouchHistory localStep = touchHistory;
                // The first and last recorded raw x are taken as fractions of the width; under 5%
                // counts as a tap and re-snaps. E.g. 300 to 100 on width 400 gives 0.75 and 0.25.
                // The difference is 0.5, and since d1 > d2 the next page is shown.
                double d1 = localStep.points.getFirst().x / getWidth();
                double d2 = localStep.points.getLast().x / getWidth();
                double d3 = Math.abs(d1 - d2);

                if (d3 < 0.05) {
                    scrollToPage(currentPage);
                }
                else {

                    if ((d1 > d2) && (currentPage < 3)) {
                        scrollToPage(currentPage + 1);
                    }
                    else if ((d1 < d2) && (currentPage > 0)) {
                        scrollToPage(currentPage - 1);
                    }
                }
                // The history is cleared after each release, and onResume and onStart are called
                // whichever page was chosen.
                touchHistory.points.clear();
                pageListener.onResume();
                pageListener.onStart();
                break;

            case 0:
                touchStartX = ev.getX();
                break;

            default:
                touchHistory.points.clear();
                break;
        }
        // The scroller's own handling runs for every event, so it still drags and flings the
        // content.
        return super.onTouchEvent(ev);
    }

    /**
     * Raw screen positions of the moves and the final up of the current gesture.
     */
    public static final class TouchHistory {

        public final LinkedList<PointF> points = new LinkedList<PointF>();
    }
}
