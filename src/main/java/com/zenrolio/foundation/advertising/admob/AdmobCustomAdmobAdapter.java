/*
 * Serves an AdMob banner through the mediation custom-event base class. It reads the ad unit id
 * from the server parameter JSON, builds a cacheable banner request of the requested size, and
 * reports the AdMob banner configuration class as its ad type.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import app.ads.BannerAdRequest;

import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.AdSize;

import org.json.JSONException;
import org.json.JSONObject;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public class AdmobCustomAdmobAdapter extends BaseCustomEventBanner {
    /**
     * A single Info-level logger shared by all instances, which the constructor hands to the base
     * class.
     */
    private static final Logger log = LibraryLoader.getLogger("AdmobCustomAdmobAdapter", LogLevel.Info);

    public AdmobCustomAdmobAdapter() {
        super(log);
    }

    @Override
    public BannerAdRequest createBannerAdRequest(Context context, AdSize adSize, JSONObject serverParameterJson) throws JSONException {
        // getString throws JSONException when the "id" key is absent, and the exception propagates
        // to the caller as declared.
        return AdmobCacheableBannerAdRequest.create(context, serverParameterJson.getString("id"), adSize);
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }
}
