package com.zenrolio.foundation.android;

/** Lets the app announce that it is about to open an outside activity (e.g. the billing screen). */
public final class ExternalActivityTracker {

    private static ExternalActivityTracker instance;

    public static ExternalActivityTracker getInstance() {
        if (instance == null) {
            instance = new ExternalActivityTracker();
        }
        return instance;
    }

    /** Counts as a user interaction, so UnwantedStartActivityDetector lets the coming start through. */
    public void allowExternalActivity() {
        UnwantedStartActivityDetector.markUserInteraction();
    }
}
