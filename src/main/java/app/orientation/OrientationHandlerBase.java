/*
 * Shared orientation logic over the activity's main configuration. It requests an orientation
 * while respecting the system auto-rotate setting, and holds a ContentObserver that re-runs the
 * subclass's updateOrientation whenever it is notified. The activity field must be set before any
 * method other than the constructor runs, since each one dereferences it.
 */
package app.orientation;

import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import app.ads2.AppComponent;
import screen.OrientationContract;

public abstract class OrientationHandlerBase implements OrientationContract {

    public final ContentObserver observer;

    public AppComponent activity;

    public abstract void updateOrientation();

    public OrientationHandlerBase() {
        // new Handler() binds to the constructing thread's Looper, so construction needs a thread
        // that has one, and change callbacks run on that thread.
        this.observer = new ContentObserver(new Handler()) {
            @Override
            public final void onChange(boolean selfChange) {
                updateOrientation();
            }
        };
    }

    @Override
    public final void applyInitialOrientation() {
        // An orientation carried in this intent extra is requested first; updateOrientation runs
        // either way.
        if (activity.getMainConfiguration().getIntent().hasExtra("EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION")) {
            applyOrientation(activity.getMainConfiguration().getIntent().getBooleanExtra("EXTRA_SHOW_HELP_IN_TARGET_ORIENTATION", false));
        }
        updateOrientation();
    }

    @Override
    public final void applyOrientation(boolean landscape) {
        boolean locked = isRotationLocked();
        // For example, landscape with auto-rotate off asks for fixed landscape; with auto-rotate
        // on it asks for sensor landscape, which can follow the device between the two landscape
        // directions.
        activity.getMainConfiguration().setRequestedOrientation(landscape
            ? locked ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            : locked ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    // The setting is 1 while auto-rotation is enabled
    @Override
    public final boolean isRotationLocked() {
        // A missing setting falls back to 1 and so counts as unlocked.
        return 1 != Settings.System.getInt(
                activity.getMainConfiguration().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION,
                1
        );
    }
}
