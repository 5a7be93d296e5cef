package host;

import delegates.Action;

/**
 * What hosts the calculator presenter; its lifecycle tells when the screen is ready.
 */
public interface Host {
    Lifecycle getLifecycle();

    /** The host's lifecycle, seen by the presenter. */
    interface Lifecycle {
        /** Runs the action once the host is ready, at once when it already is. */
        void whenReady(Action action);
    }
}
