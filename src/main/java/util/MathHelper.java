package util;

/** Small arithmetic helpers for layout. */
public final class MathHelper {

    private MathHelper() {
    }

    /** value * scale / divisor + offset. */
    public static float scaleAdd(float value, float scale, float divisor, float offset) {
        return value * scale / divisor + offset;
    }
}
