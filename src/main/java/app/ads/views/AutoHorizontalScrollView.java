/*
 * A horizontal scroll view that leaves mostly vertical drags to its parent and, after each layout,
 * applies one pending jump to the start or end. Callers set scrollToEnd or scrollToStart before a
 * layout pass; onLayout clears the flag it acts on. Once it has a width, it also turns on a
 * horizontal fading edge one sixth of that width.
 */
package app.ads.views;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.zenrolio.foundation.android.legacy.R;

public final class AutoHorizontalScrollView extends HorizontalScrollView {
  public boolean scrollIntercepted;
  public float downY;
  public float downX;
  public boolean scrollToEnd;
  public boolean scrollToStart;

  public AutoHorizontalScrollView(Context context) {
    super(context);
    setId(R.id.autoHorizontalScrollView);
    setSmoothScrollingEnabled(false);
    setHorizontalScrollBarEnabled(false);
    setFillViewport(true);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        scrollIntercepted = false;
        downX = event.getX();
        downY = event.getY();
        break;

      case MotionEvent.ACTION_MOVE:
        // Once a gesture is judged vertical, its remaining moves are skipped until the next
        // ACTION_DOWN resets the flag.
        if (scrollIntercepted) {
          return false;
        }
        // Example: dX 30, dY 20 gives 60 - 30 = 30, above 20, so the parent gets the drag; dX 60,
        // dY 20 gives 0 and this view keeps scrolling.
        float dX = Math.abs(event.getX() - downX);
        float dY = Math.abs(event.getY() - downY);
        // Mostly vertical drags are left to the parent
        if (dY * 3 - dX > 20) {
          scrollIntercepted = true;
          return false;
        }
        break;
    }

    return super.onInterceptTouchEvent(event);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // scrollToEnd wins when both flags are set. Child width minus own width is the rightmost
    // offset, e.g. child 900 and view 300 scroll to 600.
    if (scrollToEnd) {
      scrollToEnd = false;
      scrollTo(getChildAt(0).getWidth() - getWidth(), 0);
    } else if (scrollToStart) {
      scrollToStart = false;
      scrollTo(0, 0);
    }

    // The width is zero before the first real layout; the fade length is only set once a width
    // exists.
    if (getWidth() != 0) {
      setHorizontalFadingEdgeEnabled(true);
      setFadingEdgeLength(getWidth() / 6);
    }
  }
}
