/*
 * Passes every show event to the wrapped AdShowListenerWrapper. After an ad is dismissed or fails,
 * it sets UnwantedStartActivityDetector's disabled flag back to false.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

public final class ResetFlagAdShowListener implements OnAdShowListener {
    public final OnAdShowListener listener;

    public ResetFlagAdShowListener(AdShowListenerWrapper listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(AdInfo adInfo) {
        this.listener.onDismiss(adInfo);
        // The flag is cleared after the inner listener runs. onDisplay leaves the flag as it is,
        // and only the two end events clear it.
        UnwantedStartActivityDetector.getInstance().disabled = false;
    }

    @Override
    public final void onDisplay(AdInfo adInfo) {
        this.listener.onDisplay(adInfo);
    }

    @Override
    public final void onError(String str, AdInfo adInfo) {
        this.listener.onError(str, adInfo);
        UnwantedStartActivityDetector.getInstance().disabled = false;
    }
}
