package app.timing;

/**
 * The point of the screen build at which a queued view action runs.
 */
public enum Phase {
    PreLayout
}
