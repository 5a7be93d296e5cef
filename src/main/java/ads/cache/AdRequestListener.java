/*
 * Receives a request's failure as an integer reason code.
 */
package ads.cache;

public interface AdRequestListener {
    void onAdFailure(int failureReason);
}
