/*
 * Singleton marker value for a show outcome. Any two instances compare equal and share one fixed
 * hash, and the value prints as "Show".
 */
package dialog;

public final class ShowResult {
    public static final ShowResult INSTANCE = new ShowResult();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowResult)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 694053847;
    }

    @Override
    public String toString() {
        return "Show";
    }
}
