package banner;

/**
 * The icon style of the in-house subscription banner.
 */
public enum InHouseSubscribeBannerType {
    STAR,
    CROWN,
    DIAMOND
}
