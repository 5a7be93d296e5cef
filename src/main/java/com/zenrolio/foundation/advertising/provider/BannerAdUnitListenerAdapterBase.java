/*
 * Fans each of the four banner callbacks out to the listeners held by the base class, in the order
 * they were added.
 */
package com.zenrolio.foundation.advertising.provider;

import java.util.ArrayList;

import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAdapterBase;

/** Passes every banner callback on to each registered banner listener. */
public abstract class BannerAdUnitListenerAdapterBase extends AdUnitListenerAdapterBase<IBannerAdUnitListener>
        implements IBannerAdUnitListener {

    @Override
    public void onAdClicked() {
        // Iterates over a copy, so a listener that adds or clears listeners during the callback
        // causes no concurrent modification and changes only later dispatches.
        for (IBannerAdUnitListener listener : new ArrayList<>(listeners)) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdCollapsed() {
        for (IBannerAdUnitListener listener : new ArrayList<>(listeners)) {
            listener.onAdCollapsed();
        }
    }

    @Override
    public void onAdExpanded(String message) {
        for (IBannerAdUnitListener listener : new ArrayList<>(listeners)) {
            listener.onAdExpanded(message);
        }
    }

    @Override
    public void onLeaveApplication() {
        for (IBannerAdUnitListener listener : new ArrayList<>(listeners)) {
            listener.onLeaveApplication();
        }
    }
}
