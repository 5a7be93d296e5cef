/*
 * Wraps an ImageView as a draggable view and builds one for a given scale mode. The
 * fit-right-center and fit-left-center modes get a ScaleImageView that takes the mode directly;
 * the other modes get an image view with the mode mapped to an Android scale type. setAlpha fades
 * the image itself when one is set and otherwise falls back to the base view's alpha.
 */
package app.ads.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.parts2.Lifecycle;
import matrix.MatrixSources;
import layout.ScaleMode;

public final class ImageAdTarget extends DraggableView {

    public final ImageView ad;

    public ImageAdTarget(ImageView view, Lifecycle lifecycle) {
        super(view, lifecycle);
        this.ad = view;
    }

    @Override
    public final void setAlpha(float alpha) {
        ImageView ad = this.ad;
        if (ad.getDrawable() != null) {
            // Image alpha runs from 0 to 255, e.g. alpha 0.5 gives Math.round(127.5) = 128; the
            // view's own alpha is left as it is.
            ad.setImageAlpha(Math.round(255 * alpha));
        }
        else {
            super.setAlpha(alpha);
        }
    }

    public static ImageAdTarget create(Context context, Lifecycle lifecycle, ScaleMode scaleMode) {
        ImageView view;
        MatrixSources matrix = MatrixSources.identity();
        if (scaleMode == ScaleMode.FitRightCenter || scaleMode == ScaleMode.FitLeftCenter) {
            view = new ScaleImageView(context, scaleMode);
        }
        else if (matrix instanceof MatrixSources) {
            view = new ScalableImageView(context);
            view.setScaleType(ViewNode.toAndroidScaleType(scaleMode));
        }
        else {
            view = new ClippedLayout(context, matrix);
            view.setScaleType(ViewNode.toAndroidScaleType(scaleMode));
        }
        view.setVisibility(View.VISIBLE);
        return new ImageAdTarget(view, lifecycle);
    }
}
