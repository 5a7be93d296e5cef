package activitycallbacks;

import android.app.Activity;

import host.ActivitySettingsHost;

/**
 * Ties an ad banner to the activity that shows it.
 */
public class ActivityCallback extends ActivitySettingsHost {
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        super(activity);
        this.kind = kind;
    }
}
