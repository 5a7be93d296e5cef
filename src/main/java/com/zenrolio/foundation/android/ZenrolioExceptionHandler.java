/*
 * Installs a process-wide uncaught-exception handler. Crashes on background threads go to
 * errorReporter, while main-thread crashes go to whatever default handler existed before. The
 * class also keeps a queue of ErrorCodeProviders, seeded with ErrorCodeResolver, which maps known
 * exception shapes to short codes. annotateStackTrace puts a frame carrying a cleaned message on
 * top of a cause's trace. ZenrolioApplication.onCreate fills in errorReporter and statistics
 * later.
 */
package com.zenrolio.foundation.android;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.TransactionTooLargeException;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import analytics.UsageLogger;
import app.launch.AppLaunchInfo;
import log.ExceptionUtils;

public class ZenrolioExceptionHandler {

    /**
     * A concurrent queue, so providers can be added from any thread.
     */
    public final ConcurrentLinkedQueue<ErrorCodeProvider> handlers;
    public UsageLogger errorReporter;
    public ErrorHandlerHook extraHandler;
    public AppLaunchInfo statistics;

    public ZenrolioExceptionHandler() {
        handlers = new ConcurrentLinkedQueue<>();
        // The handler captures the previous default in its constructor, so it must be created
        // before it replaces that default.
        Thread.UncaughtExceptionHandler defaultHandler = new MainThreadExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        // postAtFrontOfQueue makes this task run ahead of messages already waiting on the main
        // looper.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new androidx.activity.d_2(this, 12));
        handlers.add(new ErrorCodeResolver());
    }

    public final class MainThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
        public final Thread mainThread;
        public final Thread.UncaughtExceptionHandler defaultHandler;

        public MainThreadExceptionHandler() {
            Looper mainLooper = Looper.getMainLooper();
            // Without a main looper, the thread that builds the handler counts as the main thread.
            mainThread = mainLooper != null ? mainLooper.getThread() : Thread.currentThread();
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        public final void uncaughtException(Thread thread, Throwable error) {
            // Background-thread errors are only reported; the previous default handler is not
            // called for them.
            if (thread != mainThread) {
                // error in background thread
                UsageLogger reporter = errorReporter;
                // Until onCreate sets errorReporter, background-thread errors are dropped.
                if (reporter != null) {
                    reporter.logTaskState("UncaughtException");
                    errorReporter.logException(error);
                }
            } else if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, error);
            }
        }
    }

    /**
     * Checks run in order and the first match wins; an unmatched throwable yields null. Most
     * checks use the cause from ExceptionUtils.unwrap, while the pointerIndex check tests the
     * throwable as passed in.
     */
    public static final class ErrorCodeResolver implements ErrorCodeProvider {

        @Override
        public final String getErrorCode(Throwable throwable) {
            Throwable cause = ExceptionUtils.unwrap(throwable);
            if (cause instanceof SecurityException) {
                String message = cause.getMessage();
                if (message != null) {
                    // Message checks are substring matches, so any SecurityException message
                    // containing "android.permission.WAKE_LOCK" gives RD-394, even if it also
                    // names another permission.
                    if (message.contains("android.permission.WAKE_LOCK")) {
                        return "RD-394";
                    }
                    if (message.contains("android.permission.WRITE_SECURE_SETTINGS")) {
                        return "CP-2029";
                    }
                    if (message.contains("Permission Denial: starting Intent")) {
                        return "RD-1910";
                    }
                }
            }
            if (cause instanceof IllegalStateException) {
                if (cause.getMessage() != null && cause.getMessage().contains("IAB helper is not set up")) {
                    return "RD-452";
                }
            }
            if (cause instanceof NullPointerException) {
                // This case is matched by substrings of the top stack frame's class and method
                // names.
                if (
                        cause.getStackTrace()[0].getClassName().contains("PhysicalDisplayAndroid") &&
                        cause.getStackTrace()[0].getMethodName().contains("updateFromDisplay")
                ) {
                    return "ACP-782";
                }
            }
            if (cause instanceof NullPointerException) {
                if (
                        cause.getMessage() != null &&
                        cause.getMessage().contains("com.rfm.sdk.AdState$AdStateRO.isAdInterstitial()")
                ) {
                    return "RD-544";
                }
            }
            if (cause instanceof WindowManager.BadTokenException) {
                if (cause.getMessage() != null && cause.getMessage().contains("Unable to add window -- token android.os.BinderProxy")) {
                    return "RD-532";
                }
            }
            // Shares code RD-532 with the BadTokenException case above.
            if (cause instanceof TransactionTooLargeException) {
                if (cause.getMessage() != null && cause.getMessage().contains("data parcel size")) {
                    return "RD-532";
                }
            }
            // Tested on the throwable itself, so a wrapped IllegalArgumentException whose cause
            // carries this message does not match here.
            if (throwable instanceof IllegalArgumentException) {
                if (throwable.getMessage() != null && throwable.getMessage().contains("pointerIndex out of range")) {
                    return "CU-418";
                }
            }
            if (cause instanceof NullPointerException) {
                if (
                        cause.getStackTrace()[0].getClassName().contains("AnimatorSet") &&
                        cause.getStackTrace()[0].getMethodName().contains("start")
                ) {
                    return "CU-1459";
                }
            }
            if (cause instanceof ClassNotFoundException) {
                if (
                        cause.getMessage() != null &&
                        cause.getMessage().contains("Didn't find class") &&
                        cause.getMessage().contains("GeoIpCheckRequestService")
                ) {
                    return "RD-973";
                }
            }
            // Applies only on API levels 31 to 33, and the exception class is matched by a
            // substring of its name rather than by instanceof.
            if (
                    (Build.VERSION.SDK_INT == 33 || Build.VERSION.SDK_INT == 32 || Build.VERSION.SDK_INT == 31) &&
                    (cause.getClass().getName().contains("CannotDeliverBroadcastException") || cause.getClass().getName().contains("RemoteServiceException")) &&
                    cause.getMessage() != null &&
                    cause.getMessage().contains("can't deliver broadcast")
            ) {
                return "PC-5417";
            }
            if (cause instanceof IllegalArgumentException) {
                StackTraceElement[] stackTrace = cause.getStackTrace();
                // Requires at least one frame and an exact message match, not a substring.
                if (stackTrace.length > 0) {
                    String className = stackTrace[0].getClassName();
                    String methodName = stackTrace[0].getMethodName();
                    if ("android.view.ViewGroup".equals(className)
                            && "offsetRectBetweenParentAndChild".equals(methodName)
                            && "parameter must be a descendant of this view".equals(cause.getMessage())) {
                        return "CU-1819";
                    }
                }
            }
            return null;
        }
    }

    /**
     * Looks for a frame whose class name contains ZenrolioExceptionHandler after a framework
     * frame, then puts a synthetic frame with the cleaned message at the top of the cause's trace.
     * Without such a frame the trace is left as is.
     */
    public static void annotateStackTrace(Throwable exception) {
        Throwable cause = ExceptionUtils.unwrap(exception);
        StackTraceElement[] stackTrace = cause.getStackTrace();
        // Copied into a mutable list so the synthetic frame can be inserted at index 0.
        ArrayList<StackTraceElement> stackTraceList = new ArrayList<>(Arrays.asList(stackTrace));
        boolean originFound = false;
        // The loop returns right after the insertion, so the list is never walked again once it
        // has changed.
        for (StackTraceElement element : stackTraceList) {
            String className = element.getClassName();
            // Frames from com.android., android. and java. count as framework; javax. or kotlin.
            // frames do not.
            if (className.startsWith("com.android.") || className.startsWith("android.") || className.startsWith("java.")) {
                // Skip framework classes, but remember that one was seen
                originFound = true;
                continue;
            }
            // A handler frame counts only when a framework frame comes earlier in the array,
            // closer to the throw point.
            if (originFound && className.contains("ZenrolioExceptionHandler")) {
                Throwable errorOrigin;
                // TextUtils.isEmpty treats null and "" alike, so either falls back to the outer
                // exception's message.
                if (!TextUtils.isEmpty(cause.getMessage())) {
                    // Prefer the message of the unwrapped cause
                    errorOrigin = cause;
                } else {
                    // Fall back to the message of the original exception
                    errorOrigin = exception;
                }
                String errorClassName = errorOrigin.getMessage();
                String className2 = ZenrolioExceptionHandler.class.getName() + ".java";
                // Hashes are stripped before digits are masked, because in the other order "@1a2b"
                // would become "@XaXb" and keep its @. For example, "Binder@7f3e uid 10234"
                // becomes "Binder uid X". The UidRecord step runs after masking, so "UidRecord{1f2
                // u0a123}" has become "UidRecord{XfX uXaX}" and then "UidRecord{*removed*}"; the
                // lazy .+? stops at the first closing brace.
                if (errorClassName != null) {
                    // Strip object hash suffixes
                    errorClassName = errorClassName.replaceAll("@[0-9a-fA-F]+", "");
                    // Mask all numbers
                    errorClassName = errorClassName.replaceAll("\\d+", "X");
                    // Hide the contents of UidRecord{} objects
                    errorClassName = errorClassName.replaceAll("UidRecord ?\\{.+?\\}", "UidRecord{*removed*}");
                } else {
                    errorClassName = "";
                }
                // The new frame uses "Message" as its class, the cleaned message as its method,
                // this handler's qualified name plus ".java" as its file, and -1 as its line.
                stackTraceList.add(
                        0,
                        new StackTraceElement("Message", errorClassName, className2, -1)
                );
                // The new trace is set on the unwrapped cause. When the cause differs from the
                // exception, the exception's own trace stays unchanged.
                cause.setStackTrace(stackTraceList.toArray(new StackTraceElement[stackTraceList.size()]));
                return;
            }
        }
    }
}
