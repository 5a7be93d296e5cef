package app.banner;

/**
 * The look of an in-house banner.
 */
public enum BannerType {
    STAR
}
