/*
 * An ImageView whose setBackgroundDrawable, setBackgroundResource and setBackgroundColor each
 * throw UnsupportedOperationException. A caller that needs a background image must set it as the
 * image drawable, as TransformButtonView does with its background child.
 */
package app.ads.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * ImageView whose background properties cannot be set.
 */
public final class NoBackgroundImageView extends ImageView
{
    public NoBackgroundImageView(Context context)
    {
        super(context);
    }

    @Override
    public void setBackgroundDrawable(Drawable d)
    {
        throw new UnsupportedOperationException("Cannot update background properties of this view.");
    }

    @Override
    public void setBackgroundResource(int resourceId)
    {
        throw new UnsupportedOperationException("Cannot update background properties of this view.");
    }

    @Override
    public void setBackgroundColor(int color)
    {
        throw new UnsupportedOperationException("Cannot update background properties of this view.");
    }
}
