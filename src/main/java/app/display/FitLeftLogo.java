/*
 * Logo variant scaled to the left center, with a resize step that places and sizes the logo from a
 * given size.
 */
package app.display;

import app.parts2.Part;
import app.session.Session;
import app.support.SupportActions;
import layout.Point2;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.SizeF2;
import layout.View2;

public final class FitLeftLogo extends LogoBase {

  public FitLeftLogo(RenderFactory renderFactory, SupportActions supportActions) {
    super(renderFactory, supportActions);
  }

  @Override
  public ScaleMode alignment() {
    return ScaleMode.FitLeftCenter;
  }

  @Override
  public void bind(Session session, Part<?> sourcePart) {
  }

  /**
   * The new size takes its first value from height and its second from width: a size of 1000 wide
   * by 2000 high gives 800 (2000 × 0.4) and 51 (1000 × 0.051).
   */
  public void resize(SizeF2 size) {
    float width = size.width;
    float heightFactor = 0.051f;
    float height = size.height;
    SizeF2 dimensions = new SizeF2(height * 0.4f, width * heightFactor);
    View2 view = this.logo.view;
    // Keeps the current x and moves y to 96% of the given height; with height 2000, y becomes
    // 1920.
    Point2 position = new Point2(view.getOrigin().x, height * 0.96f);
    view.setBounds(position, dimensions);
    view.invalidate();
  }

}
