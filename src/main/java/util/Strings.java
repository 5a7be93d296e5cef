package util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Small string helpers: concatenation, wrapping, separators. */
public class Strings {

    protected Strings() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The text between a prefix and a suffix, e.g. wrap("[", "x", "]") gives "[x]". */
    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** "key=value" for joinWith("key", "=", "value"). */
    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String keyValue(String key, String separator, String value) {
        return key + separator + value;
    }

    /** The value with the operator sign in front, e.g. "+5". */
    public static String withSign(String sign, String value) {
        return sign + value;
    }

    /**
     * The grouping character of a thousands separator mode: 1 none, 2 comma, 3 space, 4 point, 5 apostrophe
     * (the order of the settings list).
     */
    public static char thousandsSeparatorChar(int mode) {
        switch (mode) {
            case 2:
                return ',';
            case 3:
                return ' ';
            case 4:
                return '.';
            case 5:
                return '\'';
            default:
                return '\u0000';
        }
    }

    public static char separatorForIndex(int mode) {
        return thousandsSeparatorChar(mode);
    }

    /** A value in the given TypedValue unit (1 = dp) converted to whole pixels. */
    public static int convertDimension(int unit, int value) {
        return Math.round(TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics()));
    }
}
