/*
 * Feedback settings for haptics. isEnabled reports whether a vibrator is present and usable,
 * checked once and cached, while hasHapticFeedbackEnabled reads the system haptic feedback setting
 * afresh on every call.
 */
package haptics;

import android.os.Vibrator;
import android.provider.Settings;

import com.zenrolio.foundation.android.BaseApplication;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import settings.SettingsStore;

import feedback.FeedbackSettings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HapticsSettings extends FeedbackSettings {

    public final Lazy<Boolean> hasVibratorLazy;

    public HapticsSettings(SettingsStore settingsStore) {
        super(settingsStore);
        Intrinsics.checkNotNullParameter(settingsStore, "applicationSettings");

        class HasVibrator extends Lambda<Boolean> implements Function0<Boolean> {

            public HasVibrator() {
                super(0);
            }

            @Override
            public final Boolean invoke() {

                boolean hasVibrator = false;
                // Without the VIBRATE permission the vibrator is never queried and the answer is
                // false.
                if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), "android.permission.VIBRATE") == 0) {

                    Vibrator vibrator = (Vibrator) BaseApplication.getInstance().getSystemService("vibrator");
                    hasVibrator = vibrator != null && vibrator.hasVibrator();
                }
                return hasVibrator;
            }
        }

        // LazyKt.lazy defaults to synchronized mode, so the check runs at most once. A false
        // result stays cached, and granting the permission later does not change isEnabled().
        this.hasVibratorLazy = LazyKt.lazy(new HasVibrator());
    }

    @Override
    public final boolean hasHapticFeedbackEnabled() {
        // A missing setting falls back to 0, so only a stored 1 counts as enabled.
        return 1 == Settings.System.getInt(
                BaseApplication.getInstance().getContentResolver(),
                "haptic_feedback_enabled",
                0);
    }

    @Override
    public final boolean isEnabled() {
        return hasVibratorLazy.getValue().booleanValue();
    }
}
