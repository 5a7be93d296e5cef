/*
 * Starts haptic and sound feedback when built, then pauses and resumes it as activities pause and
 * resume. Only activities implementing FeedbackEnabledActivity affect it; both callbacks ignore
 * all others. Every haptic step is gated by its preference's isEnabled. Sound control is
 * initialized and re-enabled unconditionally, and disabled on pause only when isSoundTurnedOn is
 * true. Because initialization happens in the constructor, the controls are set up before any
 * lifecycle callback reaches them.
 */
package app.feedback;

import android.app.Activity;

import app.feedback.control.HapticFeedbackControl;
import app.feedback.control.HapticFeedbackPreferences;
import app.feedback.control.SoundFeedbackControl;
import app.feedback.control.SoundFeedbackPreference;
import app.lifecycle.ActivityLifecycleAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackLifecycleListener extends ActivityLifecycleAdapter {

    public final HapticFeedbackPreferences hapticFeedbackPreferences;

    public final HapticFeedbackControl hapticFeedbackControl;

    public final SoundFeedbackPreference soundFeedbackPreference;

    public final SoundFeedbackControl soundFeedbackControl;

    public FeedbackLifecycleListener(HapticFeedbackPreferences hapticFeedbackPreferences, HapticFeedbackControl hapticFeedbackControl, SoundFeedbackPreference soundFeedbackPreference, SoundFeedbackControl soundFeedbackControl) {
        // Each argument is null-checked before use, and a failure throws with the parameter name,
        // so a missing dependency fails at construction.
        Intrinsics.checkNotNullParameter(hapticFeedbackPreferences, "hapticFeedbackPreferences");
        Intrinsics.checkNotNullParameter(hapticFeedbackControl, "hapticFeedbackControl");
        Intrinsics.checkNotNullParameter(soundFeedbackPreference, "soundFeedbackPreference");
        Intrinsics.checkNotNullParameter(soundFeedbackControl, "soundFeedbackControl");
        this.hapticFeedbackPreferences = hapticFeedbackPreferences;
        this.hapticFeedbackControl = hapticFeedbackControl;
        this.soundFeedbackPreference = soundFeedbackPreference;
        this.soundFeedbackControl = soundFeedbackControl;
        // Haptic control is initialized only if its preference is enabled at this moment.
        if (hapticFeedbackPreferences.isEnabled()) {
            hapticFeedbackControl.initialize();
        }
        // the sound preference is read, but sound feedback is initialized regardless
        soundFeedbackPreference.isEnabled();
        soundFeedbackControl.initialize();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Other activities return early, so they never stop vibration or release sound.
        if (!(activity instanceof FeedbackEnabledActivity)) {
            return;
        }
        HapticFeedbackPreferences hapticFeedbackPreferences = this.hapticFeedbackPreferences;
        // Release needs both a vibrator and the user's vibration setting; the vibration stops before
        // release.
        if (hapticFeedbackPreferences.isEnabled() && hapticFeedbackPreferences.isVibrationEnabled()) {
            HapticFeedbackControl hapticFeedbackControl = this.hapticFeedbackControl;
            hapticFeedbackControl.cancelVibration();
            hapticFeedbackControl.disable();
        }
        SoundFeedbackPreference soundFeedbackPreference = this.soundFeedbackPreference;
        soundFeedbackPreference.isEnabled();
        // Sound is released when the key sound is on, whatever isEnabled returned.
        if (soundFeedbackPreference.isSoundTurnedOn()) {
            this.soundFeedbackControl.disable();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!(activity instanceof FeedbackEnabledActivity)) {
            return;
        }
        // Haptic enable here depends only on isEnabled, not on the vibration setting that pause
        // also checks.
        if (this.hapticFeedbackPreferences.isEnabled()) {
            this.hapticFeedbackControl.enable();
        }
        // The isEnabled result is discarded; sound is enabled on every qualifying resume.
        this.soundFeedbackPreference.isEnabled();
        this.soundFeedbackControl.enable();
    }
}
