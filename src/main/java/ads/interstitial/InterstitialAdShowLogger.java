/*
 * Reports interstitial ad lifecycle callbacks to analytics and to the library logger. onDisplay
 * records the display time, sends a display event and, depending on whether music is playing,
 * schedules a d_2 task one second later. onDismiss uses the stored time to report how long the ad
 * stayed open, along with soundEnabled. Event names use the Poststitial or Interstitial prefix
 * according to the ad unit config. onError only writes a log line.
 */
package ads.interstitial;

import util.AdEvents;

import android.media.AudioManager;
import android.os.Handler;

import androidx.activity.d_2;

import analytics.AdEvent;
import analytics.DurationRanges;
import analytics.EventParam;
import analytics.UsageLogger;

import app.platform2.PlatformSpecific;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public class InterstitialAdShowLogger implements OnAdShowListener {

    /**
     * Fetched once per instance from the PlatformSpecific singleton; every tracked event and every
     * caught exception goes here.
     */
    public final UsageLogger analytics = PlatformSpecific.getInstance().getLogger();

    public final String adUnitName;

    public final InterstitialAdConfig adUnit;

    public final BaseApplication activity;

    /**
     * Set in onDisplay and read in onDismiss, so the reported duration only means something when
     * onDisplay ran first on this instance.
     */
    public long shownAtMillis;

    /**
     * Reported as the "enabled" parameter of the dismiss event; nothing in this class assigns it.
     */
    public boolean soundEnabled;

    public static final Logger logger = LibraryLoader.getLogger("LoggingInterstitialAdShowListener", LogLevel.Info);

    public InterstitialAdShowLogger(String str, InterstitialAdConfig cacheableInterstitialAdUnit) {
        this.adUnitName = str;
        this.adUnit = cacheableInterstitialAdUnit;
        // The application instance, used to look up the audio system service in onDisplay.
        this.activity = BaseApplication.getInstance();
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        int hashCode  = adInfo.hashCode();
        logger.logFormat("Dismissed interstitial '%s' (%08X)", this.adUnitName, Integer.valueOf(hashCode));
        // Elapsed milliseconds since onDisplay. For example, shown at 10000 and dismissed at 13500
        // gives 3500, which DurationRanges turns into a range label rather than a raw number.
        long j = System.currentTimeMillis() - this.shownAtMillis;
        String adTypeName = this.adUnit.isPoststitial() ? "PoststitialAdsDismiss" : "InterstitialAdsDismiss";
        EventParam[] params = new EventParam[5];
        params[0] = new EventParam(adInfo.getName(), "provider");
        params[1] = new EventParam(this.adUnitName, "context");
        params[2] = new EventParam(AdEvents.getAdType(this.adUnit.getAdUnitId()), "type");
        params[3] = new EventParam(DurationRanges.describeRange(j, DurationRanges.MillisRange.class), "timeRange");
        params[4] = new EventParam(Boolean.valueOf(this.soundEnabled), "enabled");
        this.analytics.trackEvent(new AdEvent(adTypeName, params));
    }

    @Override
    public final void onDisplay(AdInfo adInfo) {
        int hashCode  = adInfo.hashCode();
        logger.logFormat("Displaying interstitial '%s' (%08X)", this.adUnitName, Integer.valueOf(hashCode));
        this.shownAtMillis = System.currentTimeMillis();
        String adTypeName = this.adUnit.isPoststitial() ? "PoststitialAdsDisplay" : "InterstitialAdsDisplay";
        EventParam[] params = new EventParam[3];
        params[0] = new EventParam(adInfo.getName(), "provider");
        params[1] = new EventParam(this.adUnitName, "context");
        params[2] = new EventParam(AdEvents.getAdType(this.adUnit.getAdUnitId()), "type");
        this.analytics.trackEvent(new AdEvent(adTypeName, params));
        // The task is posted only when no music is playing; if music is active the method returns
        // with nothing scheduled. If the audio lookup or check throws, the exception is logged and
        // execution falls through to post the task anyway. Handler() binds to the calling thread's
        // Looper, so this must run on a thread that has one.
        try {
            if (!((AudioManager) this.activity.getSystemService("audio")).isMusicActive()) {
                new Handler().postDelayed(new d_2(this, 15), 1000L);
                return;
            }
            return;
        } catch (Exception e) {
            this.analytics.logException(e);
        }
        new Handler().postDelayed(new d_2(this, 15), 1000L);
    }

    @Override
    public void onError(String str, AdInfo adInfo) {
        int hashCode  = adInfo.hashCode();
        logger.logFormat("Error in interstitial '%s' (%08X)", this.adUnitName, Integer.valueOf(hashCode));
    }
}
