package com.zenrolio.foundation.android;

/** Recognizes a known, harmless crash by its issue id; null when the throwable is not that crash. */
public interface CrashFilter extends ErrorCodeProvider {
    String getIssueId(Throwable throwable);

    @Override
    default String getErrorCode(Throwable throwable) {
        return getIssueId(throwable);
    }
}
