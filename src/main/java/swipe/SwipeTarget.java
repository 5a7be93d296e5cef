package swipe;

/** What a swipe moves: the history panel that slides in and out. */
public interface SwipeTarget {
}
