package stdlib;

/** Builds failed {@link Result} outcomes. */
public final class ResultKt {

    private ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
