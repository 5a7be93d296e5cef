/*
 * Draws a ScalableImageView through a fixed transform matrix and records the axis-aligned box that
 * the transformed view covers. The MatrixSource fills the matrix once, at construction. onDraw
 * wraps the normal drawing in that matrix, and onLayout maps the view's local frame through it
 * into clipRect. Parent clipping is turned off on attach, so content that the matrix moves outside
 * the view's own bounds is still drawn.
 */
package app.ads.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.view.ViewParent;

import graphics.geometry.MatrixRectMapper;
import transform.MatrixSource;

@SuppressLint("ViewConstructor")
public final class ClippedLayout extends ScalableImageView
{
    /**
     * Integer box of the transformed frame: left and top are truncated, and right and bottom are
     * rounded to the nearest pixel.
     */
    public final Rect clipRect=new Rect();
    /**
     * Scratch objects reused on every layout pass, so that layout does not allocate.
     */
    public final Rect tmpRect = new Rect();
    public final RectF tmpRectF = new RectF();
    public final Matrix matrix = new Matrix();

    public ClippedLayout(Context context, MatrixSource clip)
    {
        super(context);
        // The mapper writes the source's transform into matrix, which must be filled before the
        // first layout or draw reads it.
        clip.applyTo(new MatrixRectMapper(matrix));
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Only a ViewGroup parent is changed; any other parent type is left as it is.
        if (parent instanceof ViewGroup)
        {
            ((ViewGroup)parent).setClipChildren(false);
        }
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // save and restore keep the concatenated matrix from affecting anything drawn after this
        // view.
        canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        Rect tmp = tmpRect;
        // The frame starts at the origin with the view's size; for example, a view laid out from
        // 100 to 300 gets a rectangle from 0 to 200.
        tmp.set(0, 0, right - left, bottom - top);
        RectF tmpF = tmpRectF;

        MatrixRectMapper.mapRectToBounds(tmp, matrix, tmpF);

        // The frame is mapped in local coordinates, the same space the matrix is drawn in, so the
        // result needs no conversion from parent coordinates.

        clipRect.set((int)tmpF.left, (int)tmpF.top, (int)(tmpF.right +.5f), (int)(tmpF.bottom +.5f));
    }
}
