/*
 * Turns ad request status updates into analytics events. Requesting, received and failed each map
 * to an AdEvents factory call, and other statuses are ignored. A static helper does the same for
 * callers that pass the unit id and poststitial flag directly, while the listener method reads
 * them from the stored config.
 */
package ads.interstitial;

import util.AdEvents;

import app.platform2.PlatformSpecific;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.AdStatusListener;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;

import analytics.UsageLogger;

public class InterstitialAdStatusLogger implements AdStatusListener {

    public final UsageLogger analytics = PlatformSpecific.getInstance().getLogger();

    public final InterstitialAdConfig adUnit;

    public InterstitialAdStatusLogger(InterstitialAdConfig interstitialAdUnit) {
        this.adUnit = interstitialAdUnit;
    }

    /**
     * Fetches the logger on each call instead of from a field, so it works without an instance.
     * adUnitName is used only for RECEIVED.
     */
    public static void logAdStatus(AdStatus.Type status, String adUnitId, boolean isPoststitial, String adUnitName) {
        switch (status) {
            case REQUESTING:
                PlatformSpecific.getInstance().getLogger().trackEvent(AdEvents.createRequestingEvent(adUnitId, isPoststitial));
                return;
            case RECEIVED:
                PlatformSpecific.getInstance().getLogger().trackEvent(AdEvents.createReceivedEvent(adUnitName, adUnitId, isPoststitial));
                return;
            case FAILED:
                PlatformSpecific.getInstance().getLogger().trackEvent(AdEvents.createFailedEvent(adUnitId, isPoststitial));
                return;
            default:
                return;
        }
    }

    @Override
    public void onStatusUpdate(String str, AdStatus adStatus) {
        AdStatus.Type status = adStatus.getType();
        // A status without a type produces no event.
        if (status == null) {
            return;
        }
        // Dispatches on the constant's declaration position, so reordering AdStatus.Type changes
        // which event each status produces. Position 2 sends a received event named with str, 3 a
        // requesting event, and 4 a failed event.
        switch (status.ordinal()) {
            case 2:
                this.analytics.trackEvent(AdEvents.createReceivedEvent(str, this.adUnit.getAdUnitId(), this.adUnit.isPoststitial()));
                return;
            case 3:
                this.analytics.trackEvent(AdEvents.createRequestingEvent(this.adUnit.getAdUnitId(), this.adUnit.isPoststitial()));
                return;
            case 4:
                this.analytics.trackEvent(AdEvents.createFailedEvent(this.adUnit.getAdUnitId(), this.adUnit.isPoststitial()));
                return;
            default:
                return;
        }
    }
}
