/*
 * Contract for session, error, task, user-activity and event logging; AbstractUsageLogger supplies
 * no-op defaults for these callbacks.
 */
package analytics;

import android.app.Application;

public interface UsageLogger {
  void endSession(Application context);

  void logError(String desc, Throwable throwable);

  void logException(Throwable throwable);

  void logTaskState(Object task);

  void logUserActivity(String desc);

  void startSession(Object context);

  void trackEvent(Event event);
}
