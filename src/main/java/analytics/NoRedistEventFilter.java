/*
 * Accepts only events that are not RedistributionEvent instances, so AdEvents are rejected too.
 */
package analytics;

public final class NoRedistEventFilter implements EventFilter {

  public NoRedistEventFilter() {
  }

  @Override
  public final boolean accepts(Event event) {
    return RedistributionEvent.isNotRedistEvent(event);
  }
}
