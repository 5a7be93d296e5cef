/*
 * StateListener whose isEnabled, onStart and onStop callbacks all do nothing.
 */
package app.callback;

public final class NoOpStateListener implements StateListener {
    @Override
    public final void isEnabled() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
