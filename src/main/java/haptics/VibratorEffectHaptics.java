/*
 * Back end that HapticsManager picks on API 26 or later when the predefined-effect check fails. It
 * vibrates with the pulse built by AndroidCompatApi.createVibrationPulse() and ignores the
 * requested effect class.
 */
package haptics;

import android.os.Vibrator;

import app.compat.AndroidCompatApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VibratorEffectHaptics extends HapticsBase {
    public static final class DefaultMarker {
        public DefaultMarker(DefaultConstructorMarker marker) {
        }
    }

    static {
        new DefaultMarker(null);
    }

    public VibratorEffectHaptics(Vibrator vibrator) {
        super(vibrator);
    }

    @Override
    public final void vibrateEffect(Vibrator vibrator, Class<Object> hapticEffectClazz) {
        Intrinsics.checkNotNullParameter(hapticEffectClazz, "hapticEffectClazz");
        vibrator.vibrate(AndroidCompatApi.createVibrationPulse());
    }
}
