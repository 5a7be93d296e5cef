package hints;

/**
 * A hint that shows the user the history can be scrolled.
 */
public interface ScrollHint {
    boolean isEnabled();

    void show();
}
