package consent;

/**
 * Passes the outcome of a consent status request on.
 */
public interface ConsentRequestAdapter {
}
