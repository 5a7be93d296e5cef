package consent2;

import consent.ConsentListener;
import consent.ConsentRequestAdapter;

/**
 * Passes the outcome of a consent status request to its delegate.
 */
public class ConsentStatusListener implements ConsentListener, ConsentRequestAdapter {
    public final ConsentRequestCallback delegate;

    public ConsentStatusListener(ConsentRequestCallback delegate) {
        this.delegate = delegate;
    }
}
