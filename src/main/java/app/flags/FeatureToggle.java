/*
 * Contract for an on/off switch that callers query through isEnabled.
 */
package app.flags;

public interface FeatureToggle {
    boolean isEnabled();
}
