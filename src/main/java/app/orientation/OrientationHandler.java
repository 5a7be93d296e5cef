/*
 * Reports the current orientation and turns orientation changes into usage events.
 * updateOrientation maps the configuration orientation and the display rotation to a code. It logs
 * a landscape or portrait event through the UsageLogger only when that code differs from the last
 * one seen.
 */
package app.orientation;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Surface;

import analytics.Event;
import analytics.UsageLogger;
import com.zenrolio.foundation.android.FoundationApplication;

public final class OrientationHandler extends OrientationHandlerBase {
    public static final Event landscapeModeUse = new Event("LandscapeModeUse");
    public static final Event portraitModeUse = new Event("PortraitModeUse");

    public final UsageLogger listener;
    /**
     * Holds the last code computed by updateOrientation. It is -1 before the first call, so the
     * first call that yields a recognised code always logs.
     */
    public int requestedOrientation;

    public OrientationHandler(UsageLogger logger) {
        this.listener = logger;
        this.requestedOrientation = -1;
    }

    @Override
    public final boolean isLandscape() {
        // Reads the application's current activity, not the activity field that the other methods
        // use.
        return FoundationApplication.getInstance().currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public final void lockLandscape() {
        activity.getMainConfiguration().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public final void updateOrientation() {
        int rotation = activity.getMainConfiguration().getWindowManager().getDefaultDisplay().getRotation();
        int orientation = activity.getMainConfiguration().getResources().getConfiguration().orientation;
        int newOrientation;
        // Landscape at rotation 0 or 90 gives 0, and at 180 or 270 gives 8. Portrait at 90 or 180
        // gives 9, and at 0 or 270 gives 1. Any other orientation falls back to the activity's
        // requested orientation.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                newOrientation = activity.getMainConfiguration().getRequestedOrientation();
            } else if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_180) {
                newOrientation = 9;
            } else {
                newOrientation = 1;
            }
        } else if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
            newOrientation = 0;
        } else {
            newOrientation = 8;
        }

        if (newOrientation != requestedOrientation) {
            UsageLogger logger = listener;
            // Codes 0 and 8 count as landscape and codes 1 and 9 as portrait; any other code logs
            // nothing but is still stored below.
            if (newOrientation == 0 || newOrientation == 8) {
                logger.trackEvent(landscapeModeUse);
            } else if (newOrientation == 1 || newOrientation == 9) {
                logger.trackEvent(portraitModeUse);
            }
        }
        requestedOrientation = newOrientation;
    }
}
