package app.events;

/**
 * An ad update reported to a StatusListener.
 */
public interface UpdateEvent {
}
