/*
 * Event subtype for redistribution events. Through an instanceof check, FILTER_NO_REDIST_EVENTS
 * rejects it and every subclass, including AdEvent.
 */
package analytics;

public class RedistributionEvent extends Event {
  public static final EventFilter FILTER_NO_REDIST_EVENTS = new NoRedistEventFilter();

  public RedistributionEvent(String name, EventParam<?>... parameters) {
    super(name, parameters);
  }

  public static boolean isNotRedistEvent(Event event) {
    return checkNotRedistEvent(event);
  }

  private static boolean checkNotRedistEvent(Event event) {
    return !(event instanceof RedistributionEvent);
  }
}
