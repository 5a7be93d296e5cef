package consent;

/**
 * Listens to a consent status request.
 */
public interface ConsentListener extends ConsentRequestAdapter {
}
