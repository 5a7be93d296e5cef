package adframe;

/**
 * Whether the line between the content and an ad banner is above or below the ad.
 */
public enum SeparatorPosition {
    TOP,
    BOTTOM
}
