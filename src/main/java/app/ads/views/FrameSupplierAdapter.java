/*
 * Gets the drawable for a StateDrawableTarget's normal-state spec by asking the target's host to
 * load it; each get call asks the host again.
 */
package app.ads.views;

import functional.Supplier;
import layout.Labels;

public final class FrameSupplierAdapter implements Supplier
{
    public final StateDrawableTarget source;

    public FrameSupplierAdapter(StateDrawableTarget source)
    {
        this.source = source;
    }

    @Override
    public final Object get()
    {
        StateDrawableTarget s = source;
        Labels normalSpec = s.getNormalSpec();
        return s.host.loadDrawable(normalSpec);
    }
}
