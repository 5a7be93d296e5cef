/*
 * Joins two strings; a null in either place comes out as the text null.
 */
package common;

/**
 * String helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }
}
