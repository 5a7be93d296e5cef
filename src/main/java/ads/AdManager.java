package ads;

/**
 * Manages the ads of a screen; the history panel takes it as its tracker.
 */
public interface AdManager extends tracking.Tracker {
}
