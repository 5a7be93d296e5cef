/*
 * Extends the base interstitial status logging by also reporting each status change to the shared
 * AdDiagnosticsLogger, tagged as an interstitial and named after the ad unit given at
 * construction.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnosticsLogger;

import ads.interstitial.InterstitialAdStatusLogger;

public final class DiagnosticsAdStatusListener extends InterstitialAdStatusLogger {
    public final InterstitialAdUnit adUnit2;

    public DiagnosticsAdStatusListener(InterstitialAdConfig config, InterstitialAdUnit adUnit) {
        super(config);
        this.adUnit2 = adUnit;
    }

    @Override
    public final void onStatusUpdate(String str, AdStatus adStatus) {
        // The base handling runs first. The status is then recorded in its string form under the
        // unit's name.
        super.onStatusUpdate(str, adStatus);
        AdDiagnosticsLogger.getInstance()
                .setAdProviderStatus(IAdDiagnostics.AdType.INTERSTITIAL, adUnit2.getName(), str,
                        adStatus.toString());
    }
}
