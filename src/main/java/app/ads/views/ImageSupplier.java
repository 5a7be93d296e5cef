/*
 * Loader supplier queued by bindImage that builds the drawable from its WeakDrawableTarget when
 * called.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;

import reactive.Supplier;

public final class ImageSupplier implements Supplier<Drawable> {
  public final WeakDrawableTarget target;
  public ImageSupplier(WeakDrawableTarget node) {
    target = node;
  }
  @Override
  public final Drawable get() {
    return target.makeDrawable();
  }
}
