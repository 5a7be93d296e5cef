/*
 * Singleton marker value whose instances all compare equal, share one fixed hash code and print as
 * "Close".
 */
package feedback;

public final class CloseAction {
    public static final CloseAction INSTANCE = new CloseAction();

    /**
     * Any CloseAction equals any other, so a second instance would still match INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -80711329;
    }

    @Override
    public final String toString() {
        return "Close";
    }
}
