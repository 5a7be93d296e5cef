/*
 * Reads touch thresholds once from the application context: the system minimum fling velocity and
 * a drag threshold of 25 dp in pixels.
 */
package app.touch;

import android.content.Context;
import android.view.ViewConfiguration;

import com.zenrolio.foundation.android.ZenrolioApplication;

public final class TouchConfig {
    public final int minFlingVelocity;
    public final int dragThresholdPx;

    public TouchConfig() {
        Context context = ZenrolioApplication.getInstance();
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        float density = context.getResources().getDisplayMetrics().density;
        this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        // The cast truncates: density 2.625 gives 65.
        this.dragThresholdPx = (int) (25.0f * density);
    }
}
