// Stand-in for Play Billing's PurchasesUpdatedListener, given to the client (a_2) on creation.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(c_2 result, List<Purchase> purchases);
}
