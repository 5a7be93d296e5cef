package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

/** Listener adapter of an in-house banner unit; a banner with nothing to show reports a failure. */
public class InHouseAdListenerAdapter extends BannerAdUnitListenerAdapterBase {

    public void simulateAdFailure(String message) {
        onAdFailure(message);
    }
}
