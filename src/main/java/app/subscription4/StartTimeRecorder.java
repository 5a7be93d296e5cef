package app.subscription4;

/**
 * Records when the user subscribed.
 */
public interface StartTimeRecorder extends SubscriptionTimesSource {
	void setStartTime(long timeMillis);
}
