/*
 * Joins any number of strings in the order given. Each null part is appended as the text null.
 */
package common;

/**
 * String helpers.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
