/*
 * Stateless marker event used as a singleton: any two CloseEvent objects are equal, so hashCode
 * and toString return constants and INSTANCE is the value to post.
 */
package app.subscription5;

public final class CloseEvent {
    public static final CloseEvent INSTANCE = new CloseEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash is enough because every instance is equal to every other.
        return 414490591;
    }

    @Override
    public final String toString() {
        return "Close";
    }
}
