package app.events;

/**
 * An entry of the ad list reported to a StatusListener.
 */
public interface ListItem {
}
