/*
 * Debug logger that writes session, task, user-activity, error and event callbacks as text through
 * a debug-level logger tagged DefaultUsageLogger. Events reach logEvent only after the inherited
 * trackEvent filters pass them.
 */
package analytics;

import android.app.Application;

import app.observable.StringHelper;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public final class DebugUsageLogger extends AbstractUsageLogger {

  public final Logger logger;

  public DebugUsageLogger() {
    this.logger = LibraryLoader.getLogger("DefaultUsageLogger", LogLevel.Debug);
  }

  @Override
  public final void logError(String tag, Throwable e) {
    // The throwable is logged in its described form, and its stack trace is then printed to
    // standard error.
    String string = StringHelper.describe(e);
    logger.logError("%s: %s", tag, string);
    e.printStackTrace();
  }

  @Override
  public final void logTaskState(Object object) {
    logger.logFormat("LogSessionState: %s=%s", "Task", object);
  }

  @Override
  public final void startSession(Object object) {
    logger.log("StartSession");
  }

  @Override
  public final void endSession(Application application) {
    logger.log("EndSession");
  }

  @Override
  public final void logException(Throwable e) {
    // Unlike logError, nothing goes through the logger here; only the stack trace is printed.
    e.printStackTrace();
  }

  @Override
  public final void logUserActivity(String log) {
    logger.logValue(log, "Log user activity: %s");
  }

  @Override
  public final void logEvent(Event event) {
    logger.logFormat("%s: %s", "LogEvent", event);
  }

}
