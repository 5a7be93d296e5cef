/*
 * A feature toggle that reports the feature as off on every call.
 */
package app.flags;

public final class DisabledFeatureToggle implements FeatureToggle {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
