package util;

/** Starts a message builder: the text followed by a separator. */
public final class PlanIndex {

    private PlanIndex() {
    }

    public static StringBuilder prefixed(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
