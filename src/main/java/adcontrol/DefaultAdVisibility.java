package adcontrol;

/**
 * The ad visibility of builds without subscriptions.
 */
public class DefaultAdVisibility implements AdVisibilityProvider {
}
