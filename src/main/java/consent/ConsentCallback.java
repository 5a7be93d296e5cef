package consent;

/**
 * Told when a consent request or form is done.
 */
public interface ConsentCallback {
}
