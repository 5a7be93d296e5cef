/*
 * Throws NullPointerException when a value is null and otherwise returns without effect;
 * checkParameter names the parameter in the message, checkNotNull gives no message.
 */
package util;

/** Argument and value checks that fail with NullPointerException. */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
