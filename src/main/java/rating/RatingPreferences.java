package rating;

import android.content.SharedPreferences;

import com.zenrolio.foundation.android.BaseApplication;

/**
 * Provides access to <code>SharedPreferences</code> holding the rating remote config
 */
public final class RatingPreferences {
    /**
     * Created at class initialization, so BaseApplication must already exist; mode 0 is
     * MODE_PRIVATE.
     */
    public static final SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences("rating_remote_config", 0);
}
