package feedback;

/**
 * Plays vibration effects for lifecycle events.
 */
public interface HapticHandler extends effects.HapticFeedbackControl {
}
