package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

/** Reads colour attributes of a context's theme. */
public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    /** The colour the attribute names in the theme; throws when the theme does not define it. */
    public static int resolveColorAttribute(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** The colour state list (or plain colour) the attribute names in the theme. */
    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TypedValue value = resolve(context, attr);
        if (value.resourceId != 0) {
            ColorStateList list = AppCompatResources.getColorStateList(context, value.resourceId);
            if (list != null) {
                return list;
            }
        }
        return ColorStateList.valueOf(value.data);
    }

    private static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme attribute not defined: " + attr);
        }
        return value;
    }
}
