/*
 * Serves AdMob mediation banner requests through the app's own banner requests. requestBanner asks
 * the subclass to build a BannerAdRequest from the server JSON parameters and the selected size.
 * It then replaces any previous request, attaches a listener that maps the request's callbacks
 * onto AdMob's MediationBannerListener, and starts it. The received view is stored so
 * getBannerView can return it once onAdLoaded is reported, and the optional helper receives
 * provider status updates. onDestroy destroys the current request and drops the view, while
 * interstitial requests fail at once.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.SimpleBannerAdUnitListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.BannerAdListener;
import app.ads.BannerAdRequest;
import app.advertising.bidding.BannerBidCoordinator;
import logging.Logger;

/**
 * An AdMob mediation adapter that serves banners through one of the app's own banner requests: AdMob passes
 * the request's JSON parameters, the subclass builds the request, and its callbacks are reported back to AdMob.
 * Interstitials are not served by this adapter.
 */
public abstract class BaseCustomEventBanner extends BaseAdMobAdapter {

    private static final String ERROR_DOMAIN = "com.zenrolio.foundation.advertising.admob";

    protected final Logger log;
    private BannerAdRequest bannerAdRequest;
    private View bannerView;

    protected BaseCustomEventBanner(Logger log) {
        this.log = log;
    }

    public abstract BannerAdRequest createBannerAdRequest(Context context, AdSize adSize, JSONObject serverParameterJson)
            throws JSONException;

    public abstract Class<? extends AdUnitConfiguration> getAdType();

    @Override
    public String getErrorDomain() {
        return ERROR_DOMAIN;
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return getAdType();
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void requestBanner(Context context, MediationBannerListener listener, JSONObject parameters, AdSize adSize,
                              MediationAdRequest mediationAdRequest, IMediatedAdHelper<BannerBidCoordinator> helper) {
        BannerAdRequest request;
        try {
            request = createBannerAdRequest(context, selectBannerSize(adSize), parameters);
        } catch (JSONException e) {
            log.info("Invalid custom event parameters: " + e.getMessage());
            // Reports error code 100 and returns before the earlier request is destroyed, so
            // invalid parameters leave the current request untouched.
            listener.onAdFailedToLoad(this, new AdError(100, "Invalid configuration", ERROR_DOMAIN));
            return;
        }
        // Only one request is owned at a time; the previous one is destroyed before the new one is
        // stored, so onDestroy releases just the latest.
        destroyRequest();
        bannerAdRequest = request;
        request.addListener(new SimpleBannerAdUnitListener() {
            @Override
            public void onReceivedAd() {
                // A received ad becomes a view only through handleReceivedAd, and AdMob hears
                // onAdLoaded when that view arrives. The inner listener's click and failure
                // callbacks are ignored here.
                request.handleReceivedAd(new BannerAdListener() {
                    @Override
                    public void onReceivedAd(View view) {
                        // Stored before onAdLoaded, so AdMob reading getBannerView inside that
                        // call gets the new view.
                        bannerView = view;
                        listener.onAdLoaded(BaseCustomEventBanner.this);
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdFailure(int failureReason) {
                    }
                });
            }

            @Override
            public void onAdFailure(String message) {
                // String.valueOf turns a null message into the text null, so the AdError always
                // carries a message. Load failures use code 101, configuration errors 100.
                listener.onAdFailedToLoad(BaseCustomEventBanner.this, new AdError(101, String.valueOf(message), ERROR_DOMAIN));
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked(BaseCustomEventBanner.this);
            }

            @Override
            public void onAdExpanded(String message) {
                listener.onAdOpened(BaseCustomEventBanner.this);
            }

            @Override
            public void onAdCollapsed() {
                listener.onAdClosed(BaseCustomEventBanner.this);
            }

            @Override
            public void onLeaveApplication() {
                listener.onAdLeftApplication(BaseCustomEventBanner.this);
            }

            @Override
            public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adType, String providerName,
                                                       AdStatus status) {
                // The helper may be null, and status updates are then dropped.
                if (helper != null) {
                    helper.getAdProviderStatusListener().onStatusUpdate(status);
                }
            }
        });
        // Reports requesting before start, so the status listener sees it ahead of any status the
        // request raises.
        if (helper != null) {
            helper.getAdProviderStatusListener().onStatusUpdate(AdStatus.requesting());
        }
        // The listener is attached before start, so callbacks raised while starting already reach
        // AdMob.
        request.start();
    }

    @Override
    public void requestInterstitial(Context context, MediationInterstitialListener listener, JSONObject parameters,
                                    MediationAdRequest mediationAdRequest, IMediatedAdHelper<app.advertising.bidding.InterstitialBidCoordinator> helper) {
        // Fails at once with code 100, since this adapter only serves banners.
        listener.onAdFailedToLoad(this, new AdError(100, "Interstitials are not supported", ERROR_DOMAIN));
    }

    @Override
    public void onDestroy() {
        // The request is destroyed first, so it can no longer deliver a view after the reference
        // is cleared.
        destroyRequest();
        bannerView = null;
    }

    private void destroyRequest() {
        if (bannerAdRequest != null) {
            bannerAdRequest.destroy();
            bannerAdRequest = null;
        }
    }
}
