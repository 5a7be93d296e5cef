/*
 * FeatureToggle with no state whose isEnabled returns true on every call.
 */
package feature;

import app.flags.FeatureToggle;

public final class AlwaysEnabledFeature implements FeatureToggle {
    public boolean isEnabled() {
        return true;
    }
}
