/*
 * Consumer that hands a drawable from the loader to its WeakDrawableTarget; bindImage queues it as
 * the apply step.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;

import reactive.Consumer;

public final class ImageCallback implements Consumer<Drawable> {
  public final WeakDrawableTarget target;
  public ImageCallback(WeakDrawableTarget target) {
    this.target = target;
  }
  @Override
  public final void accept(Drawable drawable) {
    target.applyDrawable(drawable);
  }
}
