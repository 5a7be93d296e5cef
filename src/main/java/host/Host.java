package host;

import delegates.Action;

/**
 * What hosts the calculator presenter; its lifecycle tells when the screen is ready.
 */
public interface Host {
    Lifecycle getLifecycle();

    /** The host's lifecycle, seen by the presenter. */
    interface Lifecycle {
        /** Runs the action whenever the host pauses (the state is saved then); at once for a host with no screen. */
        void whenReady(Action action);
    }
}
