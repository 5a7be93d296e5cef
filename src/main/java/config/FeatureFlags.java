package config;

/**
 * The PlatformSpecific instance of the Android application.
 */
public class FeatureFlags extends androidplatform.AndroidPlatform {
    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public String getName() {
        return "Android";
    }
}
