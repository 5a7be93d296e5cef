/*
 * Hooks for an in-house purchase channel: attach to an activity, report enabled and visible
 * states, and launch with a string.
 */
package app.purchase4;

import android.app.Activity;

public interface InHouseConfiguration {
    void attach(Activity activity);

    boolean isEnabled();

    boolean isVisible();

    void launch(Activity activity, String str);
}
