package app.subscription4;

/**
 * Remembers when the user last dismissed the subscription prompt.
 */
public interface DismissalRepository {
	void setTimestamp(long timeMillis);
}
