package layout;

import android.graphics.drawable.Drawable;

/** Gives the drawables and colours of the current theme by their style and colour keys. */
public interface DrawableFactory {
    Drawable getDrawable(StyleKey key);

    int getColor(ColorRef color);
}
