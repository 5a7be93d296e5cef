// Stand-in for Play Billing's shrunk table of canned results (f_2): j is "service disconnected".
package com.android.billingclient.api;

public final class f_2 {
    public static final c_2 j = new c_2(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            "Service connection is disconnected.");

    private f_2() {
    }
}
