/*
 * Stateless marker event used as a singleton: every DestroyEvent equals every other, so equality,
 * hash and text are fixed and INSTANCE is the shared value.
 */
package app.subscription5;

public final class DestroyEvent {
    public static final DestroyEvent INSTANCE = new DestroyEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DestroyEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with type-only equality.
        return -415661023;
    }

    @Override
    public final String toString() {
        return "Destroy";
    }
}
