/*
 * Joins strings in fixed three-part forms on top of the util.Strings helpers. Concatenation turns
 * a null argument into "null" rather than throwing.
 */
package text;

/** String helpers (see {@link util.Strings}) with builder forms. */
public final class Strings extends util.Strings {

    private Strings() {
    }

    /**
     * join("a", "-", "b") gives "a-b"; concatWith below does the same.
     */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String concatWith(String first, String separator, String second) {
        return first + separator + second;
    }

    /**
     * Appends to the caller's builder, changing it, and returns all of its text: a builder holding
     * "x" with "a" and "b" gives "xab".
     */
    public static String appendConcat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * Returns the builder, not a String, so the caller can keep appending.
     */
    public static StringBuilder concatToBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }
}
