/*
 * Plays a click sound through the system AudioManager. playClick makes no sound until initialize()
 * has obtained the manager and enable() has been called, in either order.
 */
package haptics;

import android.content.res.Resources;
import android.media.AudioManager;

import app.platform2.PlatformSpecific;

import com.zenrolio.foundation.android.BaseApplication;

import app.feedback.control.SoundFeedbackControl;

public final class AudioFeedback implements SoundFeedbackControl {
    public boolean enabled = false;
    public AudioManager audioManager;

    @Override
    public void enable() {
        this.enabled = true;
    }

    @Override
    public void disable() {
        this.enabled = false;
    }

    @Override
    public void playClick() {
        if (enabled && audioManager != null) {
            audioManager.playSoundEffect(0, -1f);
        }
    }

    @Override
    public void initialize() {
        // The manager is looked up only once. A failed lookup is logged and leaves audioManager
        // null, which keeps playClick silent, and a later initialize() tries again.
        if (audioManager == null) {
            try {
                audioManager = (AudioManager) BaseApplication.getInstance()
                        .getSystemService("audio");
            } catch (Resources.NotFoundException e) {
                PlatformSpecific.getInstance().getLogger().logError("Failed to initialize audioManager", e);
            }
        }
    }
}
