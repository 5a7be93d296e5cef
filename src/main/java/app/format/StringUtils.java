/*
 * Tests a string for a '.' character; a null string throws NullPointerException.
 */
package app.format;

public final class StringUtils {
    public static boolean containsDot(String str) {
        return str.indexOf('.') > -1;
    }
}
