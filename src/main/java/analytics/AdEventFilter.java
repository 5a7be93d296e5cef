/*
 * Filter chosen by kind: kind 0 rejects AdEvent instances, and any other kind accepts every event.
 */
package analytics;

public final class AdEventFilter implements EventFilter {
  public final int kind;

  public AdEventFilter(int i) {
    this.kind = i;
  }

  @Override
  public final boolean accepts(Event event) {
    switch (this.kind) {
      case 0:
        return AdEvent.isNotAdEvent(event);
      default:
        return true;
    }
  }
}
