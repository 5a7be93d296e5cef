package app.config;

import app.remoteconfig2.KeyProvider;
import callbacks.SuccessCallback;

/**
 * Told when remote configuration arrived; the key holds the date from which the rating state is
 * reset.
 */
public interface ConfigCallback extends SuccessCallback {
    void resetRatingIfDue(KeyProvider source);

    /** A fetch success carries the reset date. */
    @Override
    default void notifySuccess(KeyProvider result) {
        resetRatingIfDue(result);
    }
}
