/*
 * Predicate that decides whether trackEvent passes an event on to logging.
 */
package analytics;

public interface EventFilter {
  boolean accepts(Event event);
}
