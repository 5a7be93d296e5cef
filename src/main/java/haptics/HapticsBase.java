/*
 * Shared on/off state and cancel-then-vibrate flow for the haptic back ends, with subclasses
 * supplying only vibrateEffect. A null Vibrator is accepted and turns perform and cancelVibration
 * into no-ops.
 */
package haptics;

import android.os.Vibrator;

import feedback.HapticFeedbackControl;

import kotlin.jvm.internal.Intrinsics;

public abstract class HapticsBase implements HapticFeedbackControl {

    public final Vibrator vibrator;
    /**
     * Starts false, so perform does nothing until enable() runs.
     */
    public boolean enabled;

    public HapticsBase(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    @Override
    public final void enable() {
        this.enabled = true;
    }

    @Override
    public final void disable() {
        this.enabled = false;
    }

    @Override
    public final void perform(Class<Object> hapticEffectClazz) {
        Intrinsics.checkNotNullParameter(hapticEffectClazz, "hapticEffectClazz");
        if (enabled) {
            // Stops any vibration still running before the new one starts.
            cancelVibration();
            if (vibrator != null) {
                vibrateEffect(vibrator, hapticEffectClazz);
            }
        }

    }

    @Override
    public final void cancelVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public final void initialize() {
    }

    public abstract void vibrateEffect(Vibrator vibrator, Class<Object> hapticEffectClazz);
}
