package sources;

/** Holds a screen session's saved state. */
public interface StateHolder {

    /** The saved state a session and its sources start from. */
    interface State {
    }
}
