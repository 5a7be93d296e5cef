package host;

import android.app.Activity;

import com.zenrolio.foundation.android.viewmanagement.FreeSettingsAdBanner;

/**
 * The settings screen an ad banner is shown on.
 */
public class ActivitySettingsHost implements FreeSettingsAdBanner.SettingsHost {
    public final Activity activity;

    public ActivitySettingsHost(Activity activity) {
        this.activity = activity;
    }
}
