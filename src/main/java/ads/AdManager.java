package ads;

/**
 * Manages the ads of a screen.
 */
public interface AdManager {
}
