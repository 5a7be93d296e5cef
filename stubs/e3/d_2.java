// Stand-in for Play Billing's BillingClientStateListener under its shrunk name e3.d_2:
// a(result) when setup finished, b() when the service disconnected.
package e3;

import com.android.billingclient.api.BillingResult;

public interface d_2 {
    void a(BillingResult result);

    void b();
}
