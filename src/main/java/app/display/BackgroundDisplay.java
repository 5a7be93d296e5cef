/*
 * Wraps one image view, stretched with FitXy, in a layout holder and reports which image keys
 * serve as the plain and alternate backgrounds. The view is built in a static helper because the
 * super call must come first, before any instance state exists.
 */
package app.display;

import app.ads.views.ImageAdTarget;
import app.theme2.ImageKeys;
import holder.LayoutHolder;
import layout.BaseLayout;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.StyleKey;
import layout.ViewItem;

//Holds the background image for the calculator's display.
public final class BackgroundDisplay extends LayoutHolder<BaseLayout> implements BackgroundProvider {

  /**
   * Used both to build the drawn image and to answer getBackgroundImage, so the two always match.
   */
  public static final StyleKey backgroundImage =
      ImageKeys.calculatorLandscapeDisplay;

  public BackgroundDisplay(RenderFactory renderFactory) {
    super(createBackground(renderFactory));
  }

  private static BaseLayout createBackground(RenderFactory renderFactory) {
    ImageAdTarget adBounds = renderFactory.createImageView(backgroundImage, ScaleMode.FitXy);
    BaseLayout layout = new ViewItem(adBounds, "DisplayBackground");
    layout.withSize(100f, 100f);
    return layout;
  }

  @Override
  public StyleKey getBackgroundImage() {
    return backgroundImage;
  }

  @Override
  public StyleKey getAlternateBackgroundImage() {
    // The alternate key is fixed here and does not follow the backgroundImage field.
    return ImageKeys.historyDisplayLandscapeHeader;
  }

}
