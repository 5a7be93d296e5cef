package com.zenrolio.foundation.android;

/** An exception handler's classifier that gives a known crash its error code, or null. */
public interface ErrorCodeProvider extends ExceptionClassifier {
    String getErrorCode(Throwable throwable);

    @Override
    default String classify(Throwable exception) {
        return getErrorCode(exception);
    }
}
