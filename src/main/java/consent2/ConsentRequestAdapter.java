/*
 * Passes the activity callback unchanged to the ConsentStatusListener base constructor and adds no
 * behaviour of its own.
 */
package consent2;

import app.calculator4.ActivityCallback;

public final class ConsentRequestAdapter extends ConsentStatusListener {
    public ConsentRequestAdapter(ActivityCallback activityCallback) {
        super(activityCallback);
    }
}
