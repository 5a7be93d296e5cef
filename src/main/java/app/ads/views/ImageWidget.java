/*
 * ImageView that stretches its drawable to fill its bounds (FIT_XY) and returns itself as the
 * wrapped value, used for layered drawables.
 */
package app.ads.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

@SuppressLint(value = {"AppCompatCustomView"})
public final class ImageWidget extends ImageView implements ImageViewWrapper {
  public ImageWidget(Context context) {
    super(context);
    setScaleType(ScaleType.FIT_XY);
  }

  @Override
  public final Object getValue() {
    return this;
  }
}
