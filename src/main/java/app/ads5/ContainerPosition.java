package app.ads5;

/**
 * Where a banner ad container sits on the screen; its separator goes on the side facing the content.
 */
public enum ContainerPosition {
    TOP,
    BOTTOM
}
