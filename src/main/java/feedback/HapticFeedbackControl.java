package feedback;

/**
 * Plays vibration effects.
 */
public interface HapticFeedbackControl extends effects.HapticFeedbackControl {
}
