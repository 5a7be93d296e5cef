package app.settingsui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
  public final Dialog dialog;
  public final int left;
  public final int top;
  public final int touchSlop;

  /**
   * Only the left and top insets are kept. The content's own width and height give the right and
   * bottom edges.
   */
  public OutsideTouchListener (Dialog dialog, Rect rect) {
    this.dialog = dialog;
    left = rect.left;
    top = rect.top;
    Context context = dialog.getContext();
    touchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
  }

  // Touches that land outside the inset content area are handed to the dialog
  // as outside touches.
  @Override
  public final boolean onTouch (View view, MotionEvent event) {
    View decor = view.findViewById(android.R.id.content);
    // The content bounds are shifted by the insets to get the visible dialog area.
    int dialogLeft = decor.getLeft() + left;
    int dialogRight = dialogLeft + decor.getWidth();
    int dialogTop = decor.getTop() + top;
    int dialogBottom = dialogTop + decor.getHeight();

    RectF outsideRect = new RectF(dialogLeft, dialogTop, dialogRight, dialogBottom);
    if (outsideRect.contains(event.getX(), event.getY())) {
      // The touch is on the dialog content - don't consume the event and process it normally
      return false;
    } else {
      // The touch is outside - turn a release into an outside action ...
      MotionEvent wrongEvent = MotionEvent.obtain(event);
      if (event.getAction() == MotionEvent.ACTION_UP) {
        wrongEvent.setAction(MotionEvent.ACTION_OUTSIDE);
      }
      // ... or move it out of touch slop to avoid click
      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
        wrongEvent.setAction(MotionEvent.ACTION_DOWN);
        // Moving the event more than the slop outside the window, e.g. to (-17, -17) for a slop of
        // 16, keeps the dialog from treating it as a tap.
        wrongEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
      }
      // performClick is called for every outside touch, so accessibility click handling still
      // runs.
      view.performClick();
      // Whether the event is consumed is left to the dialog's own outside-touch handling.
      return dialog.onTouchEvent(wrongEvent);
    }
  }
}
