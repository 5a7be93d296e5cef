/*
 * Keeps a single NumberFormat for the current formatting locale and rebuilds it when that locale
 * changes.
 */
package app.colorpicker;

import android.os.Build;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class NumberFormats {

    public static NumberFormat cachedFormat = null;
    public static Locale cachedLocale = null;

    public static Locale getFormatLocale() {
        Locale result;
        // Locale.Category exists from API 24, so older devices fall back to the general default
        // locale.
        if(Build.VERSION.SDK_INT >= 24) {
            result = Locale.getDefault(Locale.Category.FORMAT);
            Locale recent = result;
            Intrinsics.checkNotNull(recent);
        }
        else {
            result = Locale.getDefault();
            Locale recent = result;
            Intrinsics.checkNotNull(recent);
        }
        return result;
    }

    public static NumberFormat getNumberFormat() {
        // If the format was cached for en_US and the FORMAT locale becomes fr_FR, areEqual fails,
        // the cache is cleared and a French format is built. On the first call cachedLocale is
        // null, so this branch also runs.
        if(!Intrinsics.areEqual(cachedLocale, getFormatLocale())) {
            cachedLocale = getFormatLocale();
            cachedFormat = null;
        }
        if(cachedFormat == null) {
            NumberFormat format = NumberFormat.getInstance(getFormatLocale());
            cachedFormat = format;
            Intrinsics.checkNotNullExpressionValue(format, "also(...)");
            return format;
        }
        return cachedFormat;
    }
}
