/*
 * Wraps an int font weight, with shared constants for 500, 600, 700 and 800. The value is passed
 * to typeface creation, which accepts weights from 1 to 1000.
 */
package ui.font;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FontWeight {
    public static final Companion Companion = new Companion(null);
    public static final FontWeight Medium = new FontWeight(500);
    public static final FontWeight SemiBold = new FontWeight(600);
    public static final FontWeight Bold = new FontWeight(700);
    public static final FontWeight ExtraBold = new FontWeight(800);
    public final int value;

    public FontWeight(int i) {
        this.value = i;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
