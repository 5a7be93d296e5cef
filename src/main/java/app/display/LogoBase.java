/*
 * Base for the title logo. It builds an image view that shows the pro or the plain title,
 * depending on the support actions, scaled by the subclass's alignment(), and binds nothing.
 */
package app.display;

import app.ads.views.ImageAdTarget;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.session.Session;
import app.support.SupportActions;
import app.theme2.ImageKeys;
import layout.LayoutElement;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.ViewItem;

public abstract class LogoBase implements LayoutPart {

  public final ViewItem logo;

  public LogoBase(RenderFactory renderFactory, SupportActions supportActions) {
    // alignment() is called from this constructor before any subclass constructor body runs, so an
    // override must not depend on subclass fields.
    ImageAdTarget adBounds = renderFactory.createImageView(
      supportActions.isPro()
          ? ImageKeys.appTitlePro
          : ImageKeys.appTitle,
      alignment());
    this.logo = new ViewItem(adBounds, "Logo");
  }

  public abstract ScaleMode alignment();

  @Override
  public void bind(Session session, Part<?> sourcePart) {
  }

  @Override
  public final LayoutElement getLayout() {
    return this.logo;
  }

}
