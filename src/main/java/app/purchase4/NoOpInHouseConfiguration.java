/*
 * In-house configuration that is always hidden and disabled; attach and launch only reject a null
 * activity and otherwise do nothing.
 */
package app.purchase4;

import android.app.Activity;

public final class NoOpInHouseConfiguration implements InHouseConfiguration {
    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void attach(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void launch(Activity activity, String str) {
        // The string argument is not checked and may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
