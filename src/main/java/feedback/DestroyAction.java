/*
 * Singleton marker value whose instances all compare equal, share one fixed hash code and print as
 * "Destroy".
 */
package feedback;

public final class DestroyAction {
    public static final DestroyAction INSTANCE = new DestroyAction();

    /**
     * Any DestroyAction equals any other, so a second instance would still match INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DestroyAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 436663713;
    }

    @Override
    public final String toString() {
        return "Destroy";
    }
}
