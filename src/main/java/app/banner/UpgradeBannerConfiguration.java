package app.banner;

/**
 * Settings of the in-house remove-ads (upgrade) banner; none is configured at present.
 */
public interface UpgradeBannerConfiguration {
}
