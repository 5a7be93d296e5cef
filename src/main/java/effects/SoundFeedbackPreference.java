package effects;

/**
 * Whether the user wants key click sounds.
 */
public interface SoundFeedbackPreference {
    boolean isSoundOn();
}
