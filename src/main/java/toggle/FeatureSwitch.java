package toggle;

/** A feature that can be switched on or off (see {@link FeatureToggle}). */
public interface FeatureSwitch extends FeatureToggle {
}
