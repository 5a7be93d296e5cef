package app.ads.views;

import layout.ColorRef;

// Component that applies the color resolved for its color key
public abstract class ControlUpdater extends ControllerComponent {
  public ControlUpdater(ThemedDrawableFactory context) {
    super(context);
  }

  public ColorRef source;

  @Override
  public final void update() {
    // Reads the key on every call, so setting source and calling update reapplies the new color.
    ColorRef colorRef = source;
   applyResource(host.getColor(colorRef));
  }

  public abstract void applyResource(int color);
}
