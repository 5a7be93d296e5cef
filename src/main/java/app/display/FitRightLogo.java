package app.display;

import app.support.SupportActions;
import layout.RenderFactory;
import layout.ScaleMode;

public final class FitRightLogo extends LogoBase {

  public FitRightLogo(RenderFactory renderFactory, SupportActions supportActions) {
    super(renderFactory, supportActions);
  }

  /**
   * Returns a constant; the base constructor calls this before this class is initialised.
   */
  @Override
  public ScaleMode alignment() {
    return ScaleMode.FitRightCenter;
  }

}
