package adcontrol;

/**
 * Shows app-open ads.
 */
public interface AppOpenProvider {
}
