package com.zenrolio.foundation.android;

/**
 * Names the library a crash came from (e.g. an ad network package), or null when it cannot tell. As an error code
 * provider of the exception handler, a named source marks the crash as recognized.
 */
public interface ExceptionSourceDetector extends ErrorCodeProvider {
    String detectSource(Throwable exception);

    @Override
    default String getErrorCode(Throwable throwable) {
        return detectSource(throwable);
    }
}
