/*
 * An abstract component that, on each update, resolves its font key through the host's
 * resourceNameProvider and passes the resulting Typeface to the subclass's setTypeface. font is
 * read at update time, so it must be set before update is called.
 */
package app.ads.views;

import android.graphics.Typeface;

import layout.ValueKey;

public abstract class TypefaceCallback extends ControllerComponent
{
    public TypefaceCallback(ThemedDrawableFactory factory)
    {
        super(factory);
    }

    public ValueKey font;
    public abstract void setTypeface(Typeface typeface);

    @Override
    public final void update()
    {
        ValueKey f = font;
        setTypeface(host.resourceNameProvider.resolveTypeface(f).getTypeface());
    }
}
