// Stand-in for Play Billing's BillingResult: a response code (field a) and debug message (field b).
package com.android.billingclient.api;

public class BillingResult {
    public int a;
    public String b;

    public BillingResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
