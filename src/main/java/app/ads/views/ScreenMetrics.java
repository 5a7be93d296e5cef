/*
 * Holds a DisplayMetrics, taken either directly or from a Context's resources; DensityMetrics
 * reads this field for dip conversion.
 */
package app.ads.views;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics
{
    public final DisplayMetrics displayMetrics;
    public ScreenMetrics(DisplayMetrics displayMetrics)
    {
        this.displayMetrics=displayMetrics;
    }

    public ScreenMetrics(Context context)
    {
        this(context.getResources().getDisplayMetrics());
    }
}
