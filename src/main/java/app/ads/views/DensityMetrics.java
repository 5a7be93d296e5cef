/*
 * Converts density-independent units to pixels and reports the screen size in pixels. Both come
 * from the DisplayMetrics of the Context passed to the constructor.
 */
package app.ads.views;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import layout.Measurable;
import layout.SizeF2;

public final class DensityMetrics implements Measurable
{
    public final ScreenMetrics metrics;
    public final DisplayMetrics displayMetrics;

    public DensityMetrics(Context context)
    {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        displayMetrics = m;
        metrics = new ScreenMetrics(m);
    }

    @Override
    public float measureWidth(float diu)
    {
        // COMPLEX_UNIT_DIP multiplies by the display density; for example, 10 units at density 2.0
        // give 20 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, diu, metrics.displayMetrics);
    }

    @Override
    public SizeF2 measureSize()
    {
        DisplayMetrics m = displayMetrics;
        return new SizeF2(m.widthPixels, m.heightPixels);
    }
}
