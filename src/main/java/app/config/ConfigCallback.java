package app.config;

import app.remoteconfig2.KeyProvider;

/**
 * Told when remote configuration arrived; the key holds the date from which the rating state is
 * reset.
 */
public interface ConfigCallback {
    void resetRatingIfDue(KeyProvider source);
}
