package app.ads;

/**
 * The ad unit of the main screen's banner, handed to the subscription service to show.
 */
public interface AdUnit {
    void show(android.app.Activity activity);
}
