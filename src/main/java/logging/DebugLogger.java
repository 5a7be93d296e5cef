/*
 * Debug logger that ignores every call except trackEvent. Each event is appended to a process-wide
 * list that keeps only the latest 100. When the debug menu has event toasts enabled, it also shows
 * the event's name and parameters in a long toast. The list is static, so all instances share it,
 * and trackEvent locks on the list itself while changing it.
 */
package logging;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.NoSuchElementException;

import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;

import app.property.ObservableProperty;

import com.zenrolio.foundation.android.debug.DebugMenu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DebugLogger implements UsageLogger {
    public static final Companion Companion = new Companion(null);

    /**
     * Shared by every DebugLogger instance, and guarded by synchronizing on this list.
     */
    public static final LinkedList<Event> events = new LinkedList<>();

    public final Context context;

    public final Handler handler;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public DebugLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Bound to the main looper, so the toast is shown on the UI thread whichever thread calls
        // trackEvent.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // analytics.UsageLogger
    public void logError(String errorId, Throwable throwable) {
    }

    @Override // analytics.UsageLogger
    public void logException(Throwable throwable) {
    }

    @Override // analytics.UsageLogger
    public void logTaskState(Object context) {
    }

    @Override // analytics.UsageLogger
    public void endSession(Application context) {
    }

    @Override // analytics.UsageLogger
    public void startSession(Object context) {
    }

    @Override // analytics.UsageLogger
    public void trackEvent(final Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        LinkedList events = DebugLogger.events;
        synchronized (events) {
            events.add(event);
            // Keep only the last 100 events
            if (events.size() > 100) {
                if (events.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // Each call adds exactly one event, so the size never passes 101, and removing the
                // oldest entry at index 0 brings it back to 100.
                events.remove(0);
            }
        }
        if (DebugMenu.INSTANCE.isEventsToastEnabled()) {
            this.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // The text is built on the main thread after trackEvent returns. An event
                    // "Open" with parameter screen=home shows "Event Open", then "screen: home",
                    // each followed by a newline.
                    StringBuilder sb = new StringBuilder("Event " + event.getName());
                    sb.append("\n");
                    for (EventParam<?> eventParam : event.getParameters()) {
                        sb.append(eventParam.getName() + ": " + eventParam.getValue());
                        sb.append("\n");
                    }
                    Toast.makeText(DebugLogger.this.context, sb.toString(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override // analytics.UsageLogger
    public void logUserActivity(String message) {
    }
}
