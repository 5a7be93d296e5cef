/*
 * Back end that vibrates with the object returned by p_2.d(), whatever effect class is passed.
 * HapticsManager picks it only when predefined-effect support is reported.
 */
package haptics;

import android.os.Vibrator;

import androidx.activity.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class PredefinedHaptics extends HapticsBase {
    public PredefinedHaptics(Vibrator vibrator) {
        super(vibrator);
    }

    @Override
    public final void vibrateEffect(Vibrator vibrator, Class<Object> hapticEffectClazz) {
        Intrinsics.checkNotNullParameter(hapticEffectClazz, "hapticEffectClazz");
        vibrator.vibrate(p_2.d());
    }
}
