/*
 * Stateless marker request used as a singleton: all DestroyRequest objects are equal, and its text
 * "Destroy" matches DestroyEvent's, so only the type tells the two apart.
 */
package app.subscription5;

public final class DestroyRequest {
    public static final DestroyRequest INSTANCE = new DestroyRequest();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DestroyRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with type-only equality.
        return -1238747231;
    }

    @Override
    public final String toString() {
        return "Destroy";
    }
}
