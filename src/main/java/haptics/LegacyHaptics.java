/*
 * Fallback back end that ignores the requested effect class and always runs a fixed 20 ms one-shot
 * vibration through Vibrator.vibrate(long).
 */
package haptics;

import android.os.Vibrator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LegacyHaptics extends HapticsBase {

    public static final class DefaultMarker {
        public DefaultMarker(DefaultConstructorMarker marker) {
        }
    }

    static {
        new DefaultMarker(null);
    }

    public LegacyHaptics(Vibrator vibrator) {
        super(vibrator);
    }

    @Override
    public final void vibrateEffect(Vibrator vibrator, Class<Object> hapticEffectClazz) {
        Intrinsics.checkNotNullParameter(hapticEffectClazz, "hapticEffectClazz");
        vibrator.vibrate(20L);
    }
}
