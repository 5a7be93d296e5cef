/*
 * Drives haptics and the click sound together: applyConfig initializes and enables each part its
 * flag selects, and performHaptic fires both.
 */
package haptics;

import feedback.HapticEffect;

public final class HapticsController {
    public final HapticsManager haptics = new HapticsManager();
    public final AudioFeedback audio = new AudioFeedback();

    /**
     * A false flag skips a part but never disables it.
     */
    public void applyConfig(boolean hapticsEnabled, boolean audioEnabled) {
        if (hapticsEnabled) {
            haptics.initialize();
            haptics.enable();
        }
        if (audioEnabled) {
            audio.initialize();
            audio.enable();
        }
    }

    public void performHaptic() {
        haptics.perform((Class<Object>) (Class) HapticEffect.class);
        audio.playClick();
    }

}
