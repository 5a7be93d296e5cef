// Stand-in for Play Billing's BillingClient names: its response codes. The client itself is e3.c_2
// (implemented by a_2).
package com.android.billingclient.api;

public abstract class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ERROR = 6;
    }
}
