/*
 * Base usage logger whose callbacks all do nothing except event tracking. trackEvent runs an event
 * past each registered filter in list order, and hands it to the subclass's logEvent only when
 * every filter accepts it.
 */
package analytics;

import android.app.Application;

import java.util.ArrayList;

public abstract class AbstractUsageLogger implements UsageLogger {
  public static final AdEventFilter noAdsFilter = new AdEventFilter(1);
  public final ArrayList<EventFilter> filters;

  public AbstractUsageLogger() {
    filters = new ArrayList<>();
  }

  public abstract void logEvent(Event event);

  @Override
  public void endSession(Application app) {
  }

  @Override
  public void logError(String tag, Throwable e) {
  }

  @Override
  public void logException(Throwable e) {
  }

  @Override
  public void logTaskState(Object state) {
  }

  @Override
  public void logUserActivity(String log) {
  }

  @Override
  public void startSession(Object session) {
  }

  @Override
  public final void trackEvent(Event event) {
    // An empty filter list lets every event through. The first rejecting filter returns without
    // logging, so later filters are not consulted.
    for (EventFilter filter : filters) {
      if (!filter.accepts(event)) {
        return;
      }
    }
    logEvent(event);
  }

}
