/*
 * Plain ImageView that also implements ImageViewWrapper and returns itself as the wrapped value,
 * so code holding the wrapper can reach the view.
 */
package app.ads.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ScalableImageView extends ImageView implements ImageViewWrapper {

    public ScalableImageView(Context context) {
        super(context);
    }

    @Override
    public final Object getValue() {
        return this;
    }
}
