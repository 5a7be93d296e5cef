/*
 * An image view that scales its drawable by a matrix to fit inside its frame, keeping the aspect
 * ratio. It pins the drawable to the left or right edge and centres it vertically, depending on
 * the ScaleMode ordinal. The matrix is recomputed each time the frame is set, so it follows every
 * layout pass.
 */
package app.ads.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import layout.ScaleMode;

/**
 * An image view that is scaled dynamically to always end up with a specific scale type according to the parent's
 * dimensions.
 */
public final class ScaleImageView extends ScalableImageView
{
    public ScaleMode scaleMode;
    public ScaleImageView(Context context, ScaleMode scaleMode)
    {
        super(context);
        this.scaleMode = scaleMode;
        // With the MATRIX scale type, ImageView draws using the image matrix set in setFrame
        // instead of computing its own.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void setScaleMode(ScaleMode scaleMode)
    {
        this.scaleMode = scaleMode;
    }

    public void setOnImageSizeChangedListener(ImageSizeListener listener)
    {
    }

    @Override
    public final boolean setFrame(int left, int top, int right, int bottom)
    {
        Drawable d = getDrawable();
        // With no drawable the frame is set normally, and the image matrix is left unchanged.
        if (d ==null) return super.setFrame(left, top, right, bottom);

        float parentWidth= right-left,parentHeight = bottom-top;

        int dWidth = d.getIntrinsicWidth(), dHeight = d.getIntrinsicHeight();

        // The smaller ratio makes the whole image fit; for example, a 200 by 100 frame and a 50 by
        // 50 image give min(4, 2) = 2, so the image is drawn at 100 by 100.
        float scale = Math.min(parentWidth/dWidth, parentHeight/dHeight);

        float newWidth = dWidth * scale;
        float newHeight = dHeight * scale;

        Matrix m = new Matrix(getImageMatrix());
        m.setScale(scale, scale, 0, 0);
        // Ordinals 5 and 6 align the image to the left or right edge, centred vertically.
        switch (scaleMode.ordinal())
        {
            case 5:
                // In the 200 by 100 example, the vertical offset is (100 - 100) / 2 = 0 and there
                // is no horizontal shift, so the image sits at the left edge.
                m.postTranslate(0,(parentHeight-newHeight)/2);
                break;
            case 6:
                // In the same example, the horizontal offset is 200 - 100 = 100, which pushes the
                // image to the right edge.
                m.postTranslate(parentWidth-newWidth,(parentHeight-newHeight)/2);
                break;
            default:
                // Any other mode throws here, so such a mode fails at the next frame change while
                // a drawable is set.
                throw new UnsupportedOperationException(ScaleMode.class.getSimpleName()+"."+ scaleMode.name()+" scale type cannot be used here");
        }

        // The matrix is applied before super.setFrame, so the layout pass that follows draws with
        // it.
        setImageMatrix(m);



        return super.setFrame(left, top, right, bottom);
    }

    public interface ImageSizeListener
    {
    }
}
