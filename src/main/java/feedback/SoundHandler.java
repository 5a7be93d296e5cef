package feedback;

/**
 * Plays the click sound.
 */
public interface SoundHandler {
    void play();
}
