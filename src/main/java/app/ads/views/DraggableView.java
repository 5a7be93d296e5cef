/*
 * Wraps a view with the touch state that ControlFactory and TouchDispatcher read: click and
 * long-click events, press, release and cancel actions, a touch event emitter, and at most one
 * drag or swipe handler. The handler fields start null and are set by ControlFactory's attach
 * methods; until then their getters throw IllegalArgumentException.
 */
package app.ads.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.parts2.Lifecycle;
import gestures.DragHandler;
import gestures.SwipeTracker;
import layout.Host;
import reactive.Disposer;
import reactive.Emitter;

public class DraggableView extends ViewNode implements Host {

  public DraggableView(Context context, boolean isClickable, Lifecycle config) {
    super(context, isClickable);
    // Turns off the platform click sound for this view.
    view.setSoundEffectsEnabled(false);
    this.config = config;
    // Both constructors must create the disposers, since TouchDispatcher raises them on the
    // first touch.
    initCallbacks();
  }

  public DraggableView(View view, Lifecycle config) {
    super(view);
    view.setSoundEffectsEnabled(false);
    this.config = config;
    initCallbacks();
  }

  public final void initCallbacks() {
    // One TouchListenerBinder backs the touch emitter and the press, release and cancel disposers.
    TouchListenerBinder handler = new TouchListenerBinder(this);
    touchEvents = new Emitter<>(handler);
    pressAction = new Disposer(handler);
    releaseAction = new Disposer(handler);
    cancelAction = new Disposer(handler);
    clickEvent =
    new Disposer(new ButtonStateListener(this));
    longClickEvent = new Disposer(new LongClickEnabler(this));
  }

  //mappings
  @Override
  public final SwipeTracker getSwipeTracker() {
    // Throws unless attachSwipeHandler was called first.
    SwipeTracker result = swipeHandler;
    if (result == null) {
      throw new IllegalArgumentException("Swipe events handler wasn't attached\"");
    }
    return result;
  }

  @Override
  public final Disposer getLongClickEvent() {
    return longClickEvent;
  }

  @Override
  public final Disposer getClickEvent() {
    return clickEvent;
  }

  // Handlers
  @Override
  public final DragHandler getDragHandler() {
    // Throws unless attachDragHandler was called first.
    DragHandler result = dragHandler;
    if (result == null) {
      throw new IllegalArgumentException("Drag events handler wasn't attached");
    }
    return result;
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // Only stores the flag; the underlying view's enabled state is not changed here.
    this.enabled = enabled;
  }

  public DragHandler dragHandler;
  /**
   * Created lazily by the first attach call and shared by both handler kinds.
   */
  public TouchDispatcher touchDispatcher;
  public SwipeTracker swipeHandler;

  public boolean enabled = true;
  /**
   * Cleared by TouchDispatcher on every ACTION_DOWN and returned from its onTouch; while it is
   * true, the chained swipe or drag listener does not see the event.
   */
  public boolean touchHandled;

  public Emitter<MotionEvent> touchEvents;
  public Disposer clickEvent;
  public Disposer longClickEvent;
  public Disposer pressAction;
  public Disposer releaseAction;
  public Disposer cancelAction;
  public final Lifecycle config;
}
