package consent;

/**
 * Told when a consent form has loaded.
 */
public interface ConsentFormListener {
}
