package adbase;

/**
 * Where an ad banner sits on the screen.
 */
public enum AdPosition {
    TOP,
    BOTTOM
}
