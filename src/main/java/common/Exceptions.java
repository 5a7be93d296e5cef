package common;

/**
 * Throws the errors of missing wiring.
 */
public final class Exceptions {
    private Exceptions() {
    }

    /**
     * Throws because the application does not implement the given interface.
     */
    public static void fail(Class<?> required) {
        throw new IllegalStateException("Application must implement " + required.getName());
    }
}
