/*
 * Shared analytics events for banner ad requests and banner failures.
 */
package app.ads5;

import analytics.AdEvent;

public final class BannerAdsEvents {

	public static final AdEvent requestEvent;
	public static final AdEvent failEvent;
	
	static
	{
		requestEvent = new AdEvent("BannerAdsRequest");
		failEvent = new AdEvent("BannerAdsFail");
	}
}
