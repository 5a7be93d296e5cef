package adcontrol;

/**
 * The ad visibility of builds with subscriptions.
 */
public interface SubscriptionAdVisibility extends AdVisibilityProvider {
}
