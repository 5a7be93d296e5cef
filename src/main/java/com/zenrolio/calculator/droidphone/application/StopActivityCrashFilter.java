/*
 * Recognizes a NullPointerException thrown directly in ActivityThread.handleStopActivity and
 * returns a fixed issue id for it. Any other throwable, including one with an empty stack trace,
 * yields null.
 */
package com.zenrolio.calculator.droidphone.application;

import com.zenrolio.foundation.android.CrashFilter;

/**
 * Crash filter for ACP-668
 */
public final class StopActivityCrashFilter implements CrashFilter {
    @Override
    public String getIssueId(Throwable throwable) {
        if (!(throwable instanceof NullPointerException)) {
            return null;
        }

        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (stackTrace.length <= 0) {
            return null;
        }

        // Only the innermost frame is checked, so the same exception raised deeper inside a call
        // made by handleStopActivity does not match.
        String topLevelClassName = stackTrace[0].getClassName();
        String methodName = stackTrace[0].getMethodName();

        if (!"android.app.ActivityThread".equals(topLevelClassName) || !"handleStopActivity".equals(methodName)) {
            return null;
        }

        return "ACP-668";
    }
}
