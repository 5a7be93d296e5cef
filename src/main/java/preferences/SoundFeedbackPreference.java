package preferences;

/** Whether key presses click. */
public interface SoundFeedbackPreference {

    boolean isSoundEnabled();
}
