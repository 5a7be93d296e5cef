/*
 * Process-wide boolean whose accessors synchronize on the class, so a value set through setEnabled
 * is seen by later getEnabled calls on any thread.
 */
package app.logging;

public final class FlagStore {
    public static boolean enabled;

    public static synchronized boolean getEnabled() {
        return enabled;
    }

    public static synchronized void setEnabled(boolean b) {
        enabled = b;
    }
}
