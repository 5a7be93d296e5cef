package adcontrol;

/**
 * Decides whether ads are visible.
 */
public interface AdVisibilityProvider {
}
