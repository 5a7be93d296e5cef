/*
 * A ViewGroup button with two image children, a background layer and a foreground image, both
 * drawn through a transform supplied by a MatrixSource. setLayoutParams maps the requested
 * RelativeLayout box through that transform, stores the enlarged box as the view's params and
 * keeps the requested box in bounds. onLayout lays both children out at that requested box,
 * relative to the view's frame. getChildStaticTransformation applies the same transform to each
 * child as it is drawn, and the children mirror the button's pressed and focused states.
 */
package app.ads.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import graphics.geometry.MatrixRectMapper;
import transform.MatrixSource;

public final class TransformButtonView extends ViewGroup implements ImageViewWrapper
{
    /**
     * Both children reject background setters, so backgrounds are supplied to them as image
     * drawables.
     */
    public final NoBackgroundImageView backgroundView, imageView;
    public final MatrixSource matrixSource;
    public final Rect bounds;
    /**
     * Filled once from matrixSource; it is used only to enlarge the layout box in setLayoutParams.
     */
    public final Matrix matrix;

    public TransformButtonView(Context context, MatrixSource matrixSource)
    {
        super(context);
        this.matrixSource = matrixSource;
        this.bounds = new Rect();
        this.matrix = new Matrix();
        matrixSource.applyTo(new MatrixRectMapper(matrix));

        NoBackgroundImageView backgroundView = new NoBackgroundImageView(context);
        backgroundView.setFocusable(false);
        // Duplicating the parent state makes state-list drawables in the child follow the button's
        // state, and the child is not focusable, so focus stays on the button.
        backgroundView.setDuplicateParentStateEnabled(true);
        addView(backgroundView);
        this.backgroundView = backgroundView;
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);

        NoBackgroundImageView imageView = new NoBackgroundImageView(context);
        imageView.setFocusable(false);
        imageView.setDuplicateParentStateEnabled(true);
        addView(imageView);
        this.imageView = imageView;

        setFocusable(true);

        // Without static transformations enabled, the framework does not call
        // getChildStaticTransformation.
        setStaticTransformationsEnabled(true);
        // Children drawn outside this view's bounds by the transform are not clipped away.
        setClipChildren(false);
    }

    @Override
    public final Object getValue()
    {
        return this;
    }

    @Override
    public final void drawableStateChanged()
    {
        super.drawableStateChanged();
        // A redraw on every state change shows the new state of the children's state-dependent
        // drawables.
        invalidate();
    }

    @Override
    public final boolean getChildStaticTransformation(View child, Transformation t)
    {
        // The source writes into the Transformation's own matrix, and returning true tells the
        // framework to apply it to every child on every draw.
        MatrixRectMapper m = new MatrixRectMapper(t.getMatrix());
        matrixSource.applyTo(m);
        return true;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        Rect bounds = this.bounds;
        // bounds is in parent coordinates, and subtracting this view's left and top converts it to
        // local coordinates; for example, bounds at (50, 40) with the view at (30, 20) puts the
        // children at (20, 20).
        int l = bounds.left-left, t=bounds.top-top, r=bounds.right-left, b=bounds.bottom-top;
        imageView.layout(l, t, r, b);
        backgroundView.layout(l, t, r, b);
    }

    @Override
    public void setBackgroundDrawable(Drawable d)
    {
        // The background becomes the background child's image instead of this view's own
        // background.
        backgroundView.setImageDrawable(d);
    }


    @Override
    public void setImageDrawable(Drawable drawable)
    {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void setLayoutParams(LayoutParams params)
    {
        // Only RelativeLayout params are accepted, because their margins are read as an absolute
        // position.
        if (!(params instanceof RelativeLayout.LayoutParams)) throw new UnsupportedOperationException("Can only embed TransformButtonView in RelativeLayout.");
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)params;
        // The requested box runs from the left and top margins and spans the given width and
        // height.
        int left = rlp.leftMargin, top = rlp.topMargin, right = left+rlp.width, bottom = top+rlp.height;
        Rect bounds = this.bounds;
        bounds.set(left, top, right, bottom);
        RectF rectF = new RectF();
        MatrixRectMapper.mapRectToBounds(bounds, matrix, rectF);

        // The total extent is captured before the margins and size are replaced; for example,
        // leftMargin 10, width 100 and rightMargin 20 give 130.
        int expectedRight = rlp.leftMargin+rlp.width+rlp.rightMargin;
        int expectedBottom = rlp.topMargin+rlp.height+rlp.bottomMargin;

        // Left and top are truncated, and width and height are rounded to the nearest pixel.
        rlp.leftMargin=(int)rectF.left;
        rlp.topMargin=(int)rectF.top;
        rlp.width=(int)(rectF.width()+.5f);
        rlp.height=(int)(rectF.height()+.5f);

        // Nonzero right and bottom margins are recomputed so the total extent stays the same; in
        // the example above, a mapped left of 0 and width of 120 give a rightMargin of 10.
        if (rlp.rightMargin !=0) rlp.rightMargin = expectedRight - rlp.leftMargin - rlp.width;
        if (rlp.bottomMargin!=0) rlp.bottomMargin =expectedBottom - rlp.topMargin - rlp.height;
        super.setLayoutParams(rlp);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom)
    {
        super.setPadding(left, top, right, bottom);
        // The same padding goes to both children, so their content insets match the button's.
        backgroundView.setPadding(left, top, right, bottom);
        imageView.setPadding(left, top, right, bottom);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType)
    {
        // Only the foreground image takes the scale type; the background stays FIT_XY.
        imageView.setScaleType(scaleType);
    }
}
