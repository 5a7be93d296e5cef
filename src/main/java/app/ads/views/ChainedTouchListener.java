package app.ads.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Runs two touch listeners in order, and the second only gets events the first declined.
 */
public final class ChainedTouchListener implements View.OnTouchListener {
  public final View.OnTouchListener first;
  public final View.OnTouchListener second;

  public ChainedTouchListener(View.OnTouchListener source, View.OnTouchListener chained) {
    first = source;
    second = chained;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent evt) {
    boolean ret = first.onTouch(v, evt);
    // Short-circuits: once the first returns true, the second never sees the event.
    if (!ret && second. onTouch(v, evt)) {
      // ret == true says that the event is handled by the second listener
      ret = true;
      // so ignoring any longPressAction
      v.cancelLongPress();
    }
    return ret;
  }
}
