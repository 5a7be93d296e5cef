package ratingtracking;

import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

/** Going from the rating screen to the store page on the user's request. */
public final class RatingTracker {

    public enum Action {
        GoToAppStore
    }

    private RatingTracker() {
    }

    /** Counts the move as a user interaction, so starting the store is not blocked as unwanted. */
    public static void report() {
        UnwantedStartActivityDetector.markUserInteraction();
    }
}
