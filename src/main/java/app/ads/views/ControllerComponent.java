/*
 * Base for components that re-apply a themed value through the shared factory on update.
 */
package app.ads.views;

public abstract class ControllerComponent {
  public final ThemedDrawableFactory host;

  public ControllerComponent(ThemedDrawableFactory host) {
    this.host = host;
  }
  public abstract void update();
}
