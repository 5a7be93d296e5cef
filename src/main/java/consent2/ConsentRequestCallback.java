package consent2;

/**
 * Receives the outcome of a consent status request.
 */
public interface ConsentRequestCallback {
}
