package app.subscription4;

/**
 * When the user subscribed (see SubscriptionTimes).
 */
public interface SubscriptionTimesSource {
	long getStartTime();
}
