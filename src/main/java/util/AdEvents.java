/*
 * Builds the requesting, received and failed analytics events for an ad request, each named by the
 * interstitial or poststitial prefix plus its stage and tagged with the ad type read from the unit
 * id.
 */
package util;

import java.util.Locale;

import analytics.AdEvent;
import analytics.Event;
import analytics.EventParam;

/** Analytics events for the life of an interstitial (or poststitial) ad request. */
public final class AdEvents {

    private AdEvents() {
    }

    /** "video", "rewarded" or "static", from the words the ad unit id carries. */
    public static String getAdType(String adUnitId) {
        // A null id becomes empty so it falls through to static; lowercasing with Locale.US keeps
        // the match independent of the device language.
        String id = adUnitId == null ? "" : adUnitId.toLowerCase(Locale.US);
        // Video is checked first, so an id holding both words, e.g. "rewarded_video", counts as
        // video.
        if (id.contains("video")) {
            return "video";
        }
        if (id.contains("reward")) {
            return "rewarded";
        }
        return "static";
    }

    public static Event createRequestingEvent(String adUnitId, boolean isPoststitial) {
        return new AdEvent(prefix(isPoststitial) + "Requesting", new EventParam<>(getAdType(adUnitId), "type"));
    }

    public static Event createReceivedEvent(String adUnitName, String adUnitId, boolean isPoststitial) {
        return new AdEvent(prefix(isPoststitial) + "Received", new EventParam<>(adUnitName, "provider"),
                new EventParam<>(getAdType(adUnitId), "type"));
    }

    public static Event createFailedEvent(String adUnitId, boolean isPoststitial) {
        return new AdEvent(prefix(isPoststitial) + "Failed", new EventParam<>(getAdType(adUnitId), "type"));
    }

    private static String prefix(boolean isPoststitial) {
        return isPoststitial ? "PoststitialAds" : "InterstitialAds";
    }
}
