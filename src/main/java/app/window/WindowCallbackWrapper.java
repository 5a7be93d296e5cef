/*
 * A Window.Callback that forwards every call unchanged to the callback it wraps. The one exception
 * is onContentChanged, which first runs pendingAction a single time and clears it.
 * ActivityWindowHook installs it when a window has no decor view yet, so the pending runnable runs
 * on the next content change.
 */
package app.window;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public final class WindowCallbackWrapper implements Window.Callback {
    public final Window.Callback delegate;
    /**
     * Set after construction; null means content changes are only forwarded.
     */
    public Runnable pendingAction;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.delegate = callback;
    }

    /**
     * Every dispatch and menu method returns the delegate's result unchanged, so the wrapped
     * callback alone decides whether an event or panel counts as handled.
     */
    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return delegate.dispatchTouchEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    /**
     * Attach and detach are only forwarded; pendingAction waits for a content change and does not
     * run on attach.
     */
    @Override
    public final void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        // The action runs before the delegate is told of the change. It is cleared only after it
        // returns, so a later change does not run it again. If it throws, it stays set and the
        // delegate is not called.
        Runnable action = pendingAction;
        if (action != null) {
            action.run();
            pendingAction = null;
        }
        delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    /**
     * Each overload forwards to the delegate's matching overload, never to the other overload
     * here.
     */
    @Override
    public final boolean onSearchRequested(SearchEvent event) {
        return delegate.onSearchRequested(event);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    /**
     * The typed variant passes the type value through unchanged, so the delegate picks the mode
     * for that type.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback, type);
    }
}
