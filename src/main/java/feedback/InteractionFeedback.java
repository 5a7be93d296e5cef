package feedback;

import haptics.HapticsController;

/**
 * The vibration and click sound of a screen's buttons, each played only when enabled in setup
 * (see haptics.HapticsController).
 */
public final class InteractionFeedback {
    private final HapticsController controller = new HapticsController();

    public void setup(boolean vibrationEnabled, boolean soundEnabled) {
        controller.applyConfig(vibrationEnabled, soundEnabled);
    }

    public void perform() {
        controller.performHaptic();
    }
}
