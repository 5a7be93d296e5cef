package results;

import kotlin.Result;

/** Reads a boxed Kotlin result. */
public final class Outcome {

    private Outcome() {
    }

    /** The exception a failed result holds, or null for a successful value. */
    public static Throwable failureOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
