/*
 * Single callback that takes a source, three events and a label together.
 */
package callback;

import analytics.Event;

public interface EventHandler {
  void track(Object source, Event googleFirebaseEvent, Event amplitudeEvent,
             Event comScoreEvent, String label);
}
