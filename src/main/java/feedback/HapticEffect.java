package feedback;

/**
 * The key press vibration effect; its class is passed to HapticFeedbackControl.perform.
 */
public final class HapticEffect {
    private HapticEffect() {
    }
}
