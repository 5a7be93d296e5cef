package app.services;

/**
 * The rating prompt service of the main screen, taken from the application container.
 */
public interface RatingsManager {
}
