package app.ads;

import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

/**
 * Callbacks of showing an interstitial ad.
 */
public final class InterstitialShowCallbacks {
    private InterstitialShowCallbacks() {
    }

    /** Told when an interstitial is displayed, dismissed or fails to show. */
    public interface AdCallback extends OnAdShowListener {
    }
}
