package androidx.activity;

import android.os.VibrationEffect;

/**
 * API 29 outline: the predefined click vibration.
 */
public final class p_2 {
    private p_2() {
    }

    public static VibrationEffect d() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
