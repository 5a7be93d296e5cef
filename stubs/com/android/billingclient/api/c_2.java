// Stand-in for Play Billing's BillingResult under its shrunk name c_2; every result the stand-in
// client hands out is a c_2, so it serves callers of either name.
package com.android.billingclient.api;

public class c_2 extends BillingResult {
    public c_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
