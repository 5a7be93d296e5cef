package tracking;

/** Tracks the user's actions for analytics; resolved from the platform. */
public interface Tracker {
}
