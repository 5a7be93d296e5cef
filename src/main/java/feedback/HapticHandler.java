package feedback;

/**
 * Plays vibration effects for lifecycle events.
 */
public interface HapticHandler {
    void perform(Class<?> hapticEffect);

    void cancel();
}
