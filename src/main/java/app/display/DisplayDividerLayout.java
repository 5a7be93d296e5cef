/*
 * Holds a single image view of the portrait display divider, stretched with FitXy to fill its
 * bounds.
 */
package app.display;

import app.theme2.ImageKeys;
import holder.LayoutHolder;
import layout.RenderFactory;
import layout.ScaleMode;
import layout.ViewItem;

public final class DisplayDividerLayout extends LayoutHolder {

  public DisplayDividerLayout(RenderFactory renderFactory) {
    super(new ViewItem(renderFactory.createImageView(
        ImageKeys.calculatorPortraitDisplayDivider, ScaleMode.FitXy),
        "DisplayDivider"));
  }

}
