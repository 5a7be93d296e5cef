/*
 * Covers the three callbacks common to all ad units as well as the four banner ones. A subclass
 * only implements the events it reacts to and is still a full IBannerAdUnitListener that banner
 * adapters accept.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

/** A banner listener that ignores every callback; subclasses override the ones they need. */
public abstract class SimpleBannerAdUnitListener implements IBannerAdUnitListener {
    @Override
    public void onReceivedAd() {
    }

    @Override
    public void onAdFailure(String message) {
    }

    @Override
    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adType, String providerName, AdStatus status) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdCollapsed() {
    }

    @Override
    public void onAdExpanded(String message) {
    }

    @Override
    public void onLeaveApplication() {
    }
}
