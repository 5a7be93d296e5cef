package adcontrol;

/**
 * The app-open ad provider of builds without subscriptions: it shows none.
 */
public class DefaultAppOpenProvider implements AppOpenProvider {
}
