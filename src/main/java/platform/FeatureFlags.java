package platform;

/** The platform's switch for optional features. */
public interface FeatureFlags {

    boolean isEnabled();
}
