package feedback;

/**
 * Whether the click sound plays.
 */
public interface SoundPreference {
    boolean isEnabled();

    boolean shouldPlay();
}
