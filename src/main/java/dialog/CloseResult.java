/*
 * Singleton marker value for a close outcome. Any two instances compare equal and share one fixed
 * hash, and the value prints as "Close".
 */
package dialog;

public final class CloseResult {
    public static final CloseResult INSTANCE = new CloseResult();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseResult)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 26175582;
    }

    @Override
    public String toString() {
        return "Close";
    }
}
