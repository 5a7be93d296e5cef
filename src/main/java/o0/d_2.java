package o0;

import android.content.Context;
import android.content.Intent;

/**
 * Merged static helpers: string building, hash chaining, linear interpolation and broadcasts.
 */
public final class d_2 {
    private d_2() {
    }

    /** Adds the string's hash to an accumulated hash and multiplies by the factor. */
    public static int g(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** Appends the int and the suffix and returns the built string. */
    public static String i(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Sends the intent as a broadcast from the context. */
    public static void r(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }

    /** Linear interpolation: start + (end - start) * fraction. */
    public static float s(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
