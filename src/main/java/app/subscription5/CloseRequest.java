/*
 * Stateless marker request used as a singleton: all CloseRequest objects are equal, and its text
 * "Close" is the same as CloseEvent's, so logs show no difference between the two.
 */
package app.subscription5;

public final class CloseRequest {
    public static final CloseRequest INSTANCE = new CloseRequest();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, since equality ignores identity beyond the type.
        return 1799107423;
    }

    @Override
    public final String toString() {
        return "Close";
    }
}
