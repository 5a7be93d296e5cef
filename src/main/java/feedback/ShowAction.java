/*
 * Singleton marker value whose instances all compare equal, share one fixed hash code and print as
 * "Show".
 */
package feedback;

public final class ShowAction {
    public static final ShowAction INSTANCE = new ShowAction();

    /**
     * Any ShowAction equals any other, so a second instance would still match INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 552058550;
    }

    @Override
    public final String toString() {
        return "Show";
    }
}
