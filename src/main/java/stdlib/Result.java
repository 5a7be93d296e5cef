package stdlib;

/** The outcome of a call that may have thrown: the value itself, or a {@link Failure} holding the exception. */
public final class Result {

    /** Read before each boxed outcome, as the callers do; carries no state. */
    public static int companion;

    private Result() {
    }

    /** A failed outcome. */
    public static final class Failure {

        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
