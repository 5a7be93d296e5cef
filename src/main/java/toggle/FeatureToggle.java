/*
 * Declares one isEnabled call, which returns no value.
 */
package toggle;

public interface FeatureToggle {
  void isEnabled();
}
