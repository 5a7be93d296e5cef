package app.events;

/**
 * An ad error reported to a StatusListener.
 */
public interface ErrorEvent {
}
