/*
 * Consumer queued by bindBackgroundImage that applies the drawable from the loader to its
 * ViewBackgroundTarget.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;

import reactive.Consumer;

public final class ImageViewUpdater implements Consumer<Drawable> {
  public final ViewBackgroundTarget image;
  public ImageViewUpdater(ViewBackgroundTarget node) {
    image = node;
  }

  @Override
  public final void accept(Drawable drawable) {
    image.applyDrawable(drawable);
  }
}
