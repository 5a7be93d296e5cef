/*
 * Reports whether any stack frame of a throwable, or of any throwable in its cause chain, has a
 * class name starting with the given prefix.
 */
package app.platform;

public final class StackTraceMatcher {

    public static boolean hasStackTraceClass(String className, Throwable throwable) {
        var traceElementArray = throwable.getStackTrace();
        var length = traceElementArray.length;
        for (var index = 0; index < length; index++) {
            // This is a prefix test, so "com.example" also matches "com.examples.Foo".
            if (traceElementArray[index].getClassName().startsWith(className)) {
                return true;
            }
        }
        var cause = throwable.getCause();
        // The recursion walks the cause chain and stops when getCause() returns null.
        return cause != null && hasStackTraceClass(className, cause);
    }
}
