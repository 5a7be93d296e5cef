/*
 * Builds interstitial ad units for a slot's dispatcher from the slot's config, activity, execution
 * context and bid coordinator, and attaches a diagnostics status listener to each new unit.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.ContentAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

public final class InterstitialAdUnitFactory implements ContentAdUnitFactory {
    public final InterstitialAdSlot slot;

    public InterstitialAdUnitFactory(InterstitialAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final Object create() {
        InterstitialAdSlot slot = this.slot;
        InterstitialAdUnit adUnit = slot.config.createAdUnit(
                slot.activity, slot.adContext, slot.adRequest);
        adUnit.setAdStatusListener(new DiagnosticsAdStatusListener(slot.config, adUnit));
        return adUnit;
    }

    @Override
    public final Object createStatic() {
        InterstitialAdSlot slot = this.slot;
        // InterstitialAdConfig's own version throws UnsupportedOperationException, so this fails
        // unless a subclass overrides it.
        return (InterstitialAdUnit) slot.config.createStaticAdUnit(slot.adContext);
    }
}
