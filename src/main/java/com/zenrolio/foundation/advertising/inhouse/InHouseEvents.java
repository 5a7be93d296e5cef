/*
 * Static factories for the analytics events of the three in-house banner kinds: cross-promotion,
 * remove-ads and subscription, each with a display event and a click event. Only the
 * cross-promotion events carry a parameter, the promoted app's name paired with "app".
 */
package com.zenrolio.foundation.advertising.inhouse;

import analytics.AdEvent;
import analytics.Event;
import analytics.EventParam;

public class InHouseEvents {

    public static Event createPromoBannerClickEvent(String appName) {
        return new AdEvent("CrossPromoBannerClick", new EventParam<>(appName, "app"));
    }

    public static Event createPromoBannerDisplayEvent(String appName) {
        return new AdEvent("CrossPromoBannerDisplay", new EventParam<>(appName, "app"));
    }

    public static Event createRemoveAdsBannerClickEvent() {
        return new AdEvent("RemoveAdsBannerClick");
    }

    public static Event createRemoveAdsBannerDisplayEvent() {
        return new AdEvent("RemoveAdsBannerDisplay");
    }

    public static Event createSubscribeBannerClickEvent() {
        return new AdEvent("SubscriptionBannerClick");
    }

    public static Event createSubscribeBannerDisplayEvent() {
        return new AdEvent("SubscriptionBannerDisplay");
    }
}
