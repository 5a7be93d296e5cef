package callbacks;

import app.remoteconfig2.KeyProvider;

/**
 * Told when a remote config fetch succeeds, with the fetched values.
 */
public interface SuccessCallback {
    void notifySuccess(KeyProvider result);

    default void onSuccess(KeyProvider result) {
        notifySuccess(result);
    }
}
