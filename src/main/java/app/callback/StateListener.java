/*
 * Callback interface with three no-argument void methods: isEnabled, onStart and onStop.
 */
package app.callback;

public interface StateListener {
    public abstract void isEnabled();

    public abstract void onStart();

    public abstract void onStop();
}
