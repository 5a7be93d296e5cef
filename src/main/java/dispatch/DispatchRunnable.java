package dispatch;

import callbacks.FailureCallback;

/**
 * Runs a callback on an executor; kind 8 hands a failure to a FailureCallback.
 */
public final class DispatchRunnable implements Runnable {
    public static final int NOTIFY_FAILURE = 8;

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case NOTIFY_FAILURE:
                // A request may pass no failure listener.
                if (target != null) {
                    ((FailureCallback) target).notifyFailure((Throwable) argument);
                }
                return;
            default:
                throw new IllegalStateException("Unknown dispatch kind " + kind);
        }
    }
}
