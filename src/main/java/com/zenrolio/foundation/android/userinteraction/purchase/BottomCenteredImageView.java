/*
 * Keeps its drawable scaled to fit and pinned to the bottom centre by computing its own image
 * matrix. The constructor switches to MATRIX scaling, and both a frame change and a new drawable
 * recompute the matrix.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that scales its image to fit inside it and places it at the bottom centre. */
public class BottomCenteredImageView extends AppCompatImageView {

    public BottomCenteredImageView(Context context) {
        this(context, null);
    }

    public BottomCenteredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    /**
     * Leaves the matrix unchanged until the view has a padded area and the drawable has an
     * intrinsic size. For example, a 400x300 area and a 200x100 image give scale min(2, 3) = 2, so
     * the image becomes 400x200. The x offset is 0 and the y offset is 300 - 200 = 100, so the
     * image rests on the bottom edge.
     */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        float scale = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - imageWidth * scale) / 2f, viewHeight - imageHeight * scale);
        setImageMatrix(matrix);
    }
}
