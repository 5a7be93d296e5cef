package consent2;

/**
 * The activity side of a consent request.
 */
public interface ActivityEventListener extends ConsentRequestCallback {
}
