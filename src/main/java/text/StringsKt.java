package text;

/** Kotlin-style string helpers called from Java. */
public final class StringsKt {

    private StringsKt() {
    }

    /** Every occurrence of oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
