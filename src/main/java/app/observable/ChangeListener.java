package app.observable;

/**
 * An action which can be requested when an object changes of if one of its properties
 * changes.
 */
public interface ChangeListener {
    /**
     * ChangeDispatcher.dispatch calls this on its own thread, once per listener for each change.
     */
    void onChanged(ChangeEvent args);
}
