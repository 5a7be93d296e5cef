/*
 * First listener in a DraggableView's touch chain. It passes each event to every touch listener,
 * then raises the press, cancel or release action. Its return value is the view's touchHandled
 * flag, which decides whether the chained swipe or drag listener runs.
 */
package app.ads.views;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import reactive.Consumer;

public final class TouchDispatcher implements View.OnTouchListener {

  public final DraggableView view;
  public TouchDispatcher(DraggableView draggable) {
    this.view = draggable;
  }

  // Forwards the event to every touch listener, then fires the action for down, up or cancel
  @Override
  public final boolean onTouch(View draggable, MotionEvent motionEvent) {
    DraggableView node = view;
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      // Reset only at the start of a gesture, so once a listener sets it, it stays true until the
      // next down.
      node.touchHandled = false;
    }
    for(Consumer<MotionEvent> handler: (List<Consumer<MotionEvent>>) node.touchEvents.listeners) {
      handler.accept(motionEvent);
    }
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        node.pressAction.raise();
        break;
      case MotionEvent.ACTION_CANCEL:
        node.cancelAction.raise();
        break;
      case MotionEvent.ACTION_UP:
        node.releaseAction.raise();
        break;
    }

    // Other actions, such as ACTION_MOVE, raise nothing and only report the flag.
    return node.touchHandled;
  }
}
