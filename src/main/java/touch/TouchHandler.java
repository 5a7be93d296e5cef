package touch;

/** Handles touches on the history panel. */
public interface TouchHandler {
}
