/*
 * Marks ad-related events by type. Because it extends RedistributionEvent, the redistribution
 * filter rejects these too, while FILTER_NO_ADS_EVENTS drops only them.
 */
package analytics;

public class AdEvent extends RedistributionEvent {
  public static final EventFilter FILTER_NO_ADS_EVENTS = new AdEventFilter(0);

  public AdEvent(String name, EventParam<?> ... parameters) {
    super(name, parameters);
  }

  public static boolean isNotAdEvent(Event event) {
    return checkNotAdEvent(event);
  }

  private static boolean checkNotAdEvent(Event event) {
    return !(event instanceof AdEvent);
  }
}
