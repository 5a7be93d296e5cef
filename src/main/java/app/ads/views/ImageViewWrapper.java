/*
 * Image setters shared by both views ImageItemView can hold, so it can set either one up without
 * knowing which it has; the view itself is reached through the inherited getValue.
 */
package app.ads.views;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import layout.ValueSource;

public interface ImageViewWrapper extends ValueSource {
  void setBackgroundDrawable(Drawable drawable);
  void setFocusable(boolean focusable);
  void setImageDrawable(Drawable drawable);
  void setPadding(int left, int top, int right, int bottom);
  void setScaleType(ImageView.ScaleType scaleType);
}
