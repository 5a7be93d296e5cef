/*
 * Returns whatever makeDrawable on the wrapped WeakDrawableTarget returns, on each get call.
 */
package app.ads.views;

import functional.Supplier;

public final class ValueSupplierAdapter implements Supplier
{
    public final WeakDrawableTarget drawableTarget;
    public ValueSupplierAdapter(WeakDrawableTarget drawableTarget)
    {
        this.drawableTarget = drawableTarget;
    }
    @Override
    public final Object get()
    {
        return drawableTarget.makeDrawable();
    }
}
