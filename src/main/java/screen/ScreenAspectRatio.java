/*
 * Wraps one float aspect ratio with value equality. ALL_RATIOS lists seven fixed ratios in
 * ascending order, and three of them are also exposed as named constants.
 */
package screen;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class ScreenAspectRatio {

    public static final Companion Companion = new Companion(null);
    public static final float RATIO_16_9 = 1.7777778f;
    public static final float RATIO_2_1 = 2.0f;
    public static final float RATIO_19_9 = 2.1111112f;
    public static final List<ScreenAspectRatio> ALL_RATIOS = CollectionsKt.listOf(new ScreenAspectRatio[]{new ScreenAspectRatio(1.3333334f), new ScreenAspectRatio(1.6f), new ScreenAspectRatio(RATIO_16_9), new ScreenAspectRatio(RATIO_2_1), new ScreenAspectRatio(RATIO_19_9), new ScreenAspectRatio(2.1666667f), new ScreenAspectRatio(2.3333333f)});
    public final float value;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public ScreenAspectRatio(float value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        // Float.compare makes NaN equal to itself and tells 0.0f from -0.0f. hashCode uses
        // floatToIntBits, which draws the same lines, so equal ratios hash alike.
        return (obj instanceof ScreenAspectRatio) && Float.compare(this.value, ((ScreenAspectRatio) obj).value) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(this.value);
    }

    public String toString() {
        return "ScreenAspectRatio(value=" + this.value + ")";
    }
}
