package app.util;

/**
 * String helpers (see util.Strings), plus the names of the thousands separator modes.
 */
public final class Strings extends util.Strings {
    private Strings() {
    }

    /** The grouping character of a thousands separator mode (1 none ... 5 apostrophe). */
    public static char separatorChar(int mode) {
        return thousandsSeparatorChar(mode);
    }

    /** The analytics name of a thousands separator mode, in the order of the settings list. */
    public static String separatorName(int mode) {
        return text.TextHelpers.describeSeparator(mode);
    }
}
