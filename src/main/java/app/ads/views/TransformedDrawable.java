/*
 * Wraps a drawable so that it is drawn through a transform supplied by a MatrixSource. The
 * reported intrinsic size and every new bounds rectangle are mapped through the inverse matrix
 * before they reach the inner drawable. draw then applies the forward matrix, so the inner
 * drawable is laid out in untransformed space. Alpha, color filter and opacity are passed straight
 * through to the inner drawable.
 */
package app.ads.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import graphics.geometry.MatrixRectMapper;
import transform.MatrixSource;

public final class TransformedDrawable extends Drawable
{
    public final Drawable drawable;
    public final RectF boundsF;
    public final Matrix forwardMatrix, inverseMatrix;
    public final int intrinsicWidth, intrinsicHeight;

    public TransformedDrawable(Drawable drawable, MatrixSource matrixSource)
    {
        this.drawable = drawable;
        Matrix m = new Matrix();
        Matrix inv = new Matrix();
        matrixSource.applyTo(new MatrixRectMapper(m));
        m.invert(inv);
        this.forwardMatrix=m;
        this.inverseMatrix=inv;
        RectF b = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The inner drawable's intrinsic box is mapped through the inverse; for example, a 100 by
        // 40 drawable under a 90-degree rotation reports 40 wide by 100 tall.
        inv.mapRect(b);
        // The mapped size is truncated toward zero.
        intrinsicHeight = (int)b.height();
        intrinsicWidth = (int)b.width();

        // The same RectF is reused as scratch space in onBoundsChange.
        boundsF = b;
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Restoring to the saved count undoes the concatenated matrix even if the inner drawable
        // leaves extra saves on the canvas.
        int s = canvas.save();
        canvas.concat(forwardMatrix);
        drawable.draw(canvas);
        canvas.restoreToCount(s);
    }

    @Override
    public int getIntrinsicHeight()
    {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth()
    {
        return intrinsicWidth;
    }

    @Override
    public int getOpacity()
    {
        return drawable.getOpacity();
    }

    @Override
    public final void onBoundsChange(Rect bounds)
    {
        RectF b = boundsF;
        b.set(bounds);
        inverseMatrix.mapRect(b);
        // Left and top are truncated, and right and bottom are rounded to the nearest pixel.
        drawable.setBounds((int)b.left, (int)b.top, (int)(b.right + .5f), (int)(b.bottom + .5f));
    }

    @Override
    public void setAlpha(int i)
    {
        drawable.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        drawable.setColorFilter(colorFilter);
    }
}
