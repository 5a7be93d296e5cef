/*
 * FeatureToggle whose isEnabled call does nothing at all.
 */
package toggle;

public final class NoOpFeatureToggle implements FeatureToggle {

  public NoOpFeatureToggle() {
  }

  @Override
  public final void isEnabled() {
  }

}
