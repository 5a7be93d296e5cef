package gestures;

/**
 * Told when the user swipes.
 */
public interface SwipeListener {
    void onSwipe();
}
