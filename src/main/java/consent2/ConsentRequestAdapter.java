package consent2;

import app.calculator4.ActivityCallback;

import consent.ConsentListener;

/**
 * Passes the activity callback through as the consent request callback.
 */
public final class ConsentRequestAdapter implements ConsentListener {
    public final ConsentRequestCallback delegate;

    public ConsentRequestAdapter(ActivityCallback activityCallback) {
        this.delegate = activityCallback;
    }
}
