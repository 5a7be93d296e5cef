/*
 * Loader supplier for background images that builds the drawable from its ViewBackgroundTarget at
 * the time the loader calls it.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;

import reactive.Supplier;

public final class ImageStateSupplier implements Supplier<Drawable> {
  public final ViewBackgroundTarget image;
  public ImageStateSupplier(ViewBackgroundTarget node) {
    image = node;
  }

  @Override
  public final Drawable get() {
    return image.makeDrawable();
  }
}
