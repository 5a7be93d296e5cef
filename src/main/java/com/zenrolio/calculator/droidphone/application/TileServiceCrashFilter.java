/*
 * Matches a RuntimeException whose innermost frame is ActivityThread.handleBindService or
 * handleUnbindService and whose message names CalculatorTileService, and returns a fixed issue id
 * for it; anything else yields null. Because many unchecked exceptions extend RuntimeException,
 * the frame and message checks do most of the narrowing.
 */
package com.zenrolio.calculator.droidphone.application;

import com.zenrolio.foundation.android.CrashFilter;

/**
 * Crash filter for CP-1529
 */
public final class TileServiceCrashFilter implements CrashFilter {
    @Override
    public String getIssueId(Throwable throwable) {
        if (!(throwable instanceof RuntimeException)) {
            return null;
        }

        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (stackTrace.length <= 0) {
            return null;
        }

        String topLevelClassName = stackTrace[0].getClassName();
        String methodName = stackTrace[0].getMethodName();

        if (!"android.app.ActivityThread".equals(topLevelClassName) ||
            (!"handleBindService".equals(methodName) &&
                !"handleUnbindService".equals(methodName))) {
            return null;
        }

        String message = throwable.getMessage();
        // A null message counts as no match, as does a message that only mentions another service.
        if (message == null || !message.contains("CalculatorTileService")) {
            return null;
        }

        return "CP-1529";
    }
}
