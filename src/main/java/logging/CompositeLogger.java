/*
 * Fans every UsageLogger call out to a fixed list of delegate loggers, so several reporting back
 * ends can be driven through one logger. Each method checks its arguments and then forwards the
 * same call to each delegate in list order. Nothing is caught, so an exception from one delegate
 * propagates and the remaining delegates are skipped for that call. An empty list turns every call
 * into a no-op.
 */
package logging;

import android.app.Application;

import java.util.Iterator;
import java.util.List;

import analytics.Event;
import analytics.UsageLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeLogger implements UsageLogger {
    public final List<UsageLogger> loggers;

    public CompositeLogger(List<? extends UsageLogger> loggers) {
        Intrinsics.checkNotNullParameter(loggers, "loggers");
        // The list is kept by reference. The cast only widens the wildcard type so that delegates
        // can be called through the List<UsageLogger> field.
        this.loggers = (List<UsageLogger>) loggers;
    }

    @Override // analytics.UsageLogger
    public void logError(String errorId, Throwable throwable) {
        Intrinsics.checkNotNullParameter(errorId, "errorId");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Iterator<UsageLogger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().logError(errorId, throwable);
        }
    }

    @Override // analytics.UsageLogger
    public void logException(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Iterator<UsageLogger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().logException(throwable);
        }
    }

    @Override // analytics.UsageLogger
    public void logTaskState(Object context) {
        // logTaskState is the only forwarding method without a null check, so a null context
        // reaches each delegate unchanged.
        Iterator<UsageLogger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().logTaskState(context);
        }
    }

    @Override // analytics.UsageLogger
    public void endSession(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Iterator<UsageLogger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().endSession(context);
        }
    }

    @Override // analytics.UsageLogger
    public void startSession(Object context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Iterator<UsageLogger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().startSession(context);
        }
    }

    @Override // analytics.UsageLogger
    public void trackEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Iterator<UsageLogger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().trackEvent(event);
        }
    }

    @Override // analytics.UsageLogger
    public void logUserActivity(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Iterator<UsageLogger> it = this.loggers.iterator();
        while (it.hasNext()) {
            it.next().logUserActivity(message);
        }
    }
}
