/*
 * Builds one LayerDrawable from five theme image keys and sets it on an image view held weakly.
 * All five layers are drawn together in index order, with the base at the bottom; the pressed,
 * focused and disabled names do not make them state-dependent.
 */
package app.ads.views;

import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.lang.ref.WeakReference;

import layout.StyleKey;

public final class LayeredDrawableUpdater extends DrawableTarget {
  public StyleKey baseLayer;
  public StyleKey overlayLayer;
  public StyleKey pressedLayer;
  public StyleKey focusedLayer;
  public StyleKey disabledLayer;
  /**
   * Held weakly so this component does not keep the view alive; once the view is collected,
   * applyDrawable does nothing.
   */
  public final WeakReference<ImageViewWrapper> imageRef;
  public final ThemedDrawableFactory host4;

  @Override
  public final void applyDrawable(Drawable drawable) {
    ImageViewWrapper image = imageRef.get();
    if (image != null) {
      image.setImageDrawable(drawable);
    }
  }

  @Override
  public final Drawable makeDrawable() {
    Drawable drawable;
    StyleKey baseLayer = this.baseLayer;
    StyleKey overlayLayer = this.overlayLayer;
    StyleKey pressedLayer = this.pressedLayer;
    StyleKey focusedLayer = this.focusedLayer;
    StyleKey disabledLayer = this.disabledLayer;
    ThemedDrawableFactory host = host4;
    Drawable img0 = host.getDrawable(baseLayer);
    // A bitmap base layer repeats mirrored in both directions when it is smaller than the bounds.
    if (img0 instanceof BitmapDrawable) {
      ((BitmapDrawable)img0).setTileModeXY(Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
    }
    Drawable img1 = host.getDrawable(overlayLayer);
    Drawable img2 = host.getDrawable(pressedLayer);
    Drawable img3 = host.getDrawable(focusedLayer);
    Drawable img4 = host.getDrawable(disabledLayer);
    // Array order is draw order, so the disabled layer is painted last, on top of the others.
    drawable = new LayerDrawable(new Drawable[]{img0, img1, img2, img3, img4});
    return drawable;
  }

  public LayeredDrawableUpdater(ThemedDrawableFactory host, ImageViewWrapper image) {
    super(host);
    host4 = host;
    imageRef = new WeakReference<>(image);
  }
}
