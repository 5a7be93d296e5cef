/*
 * Loads and shows a full-screen AdMob interstitial, reporting progress to the InterstitialAdUnit
 * base class and to InterstitialAdStatusLogger. internalLoadAd sends a request built by an
 * AdmobMediationHelper. On success it stores the ad and turns its mediation adapter class into a
 * display name; on failure it raises no-fill. internalShowAd uses the stored ad, so it must follow
 * a successful load, and it forwards click, show, dismiss and failure events. The helper's status
 * callback records the last custom mediated ad received, which then names loads whose adapter
 * class is not recognised.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import ads.interstitial.InterstitialAdStatusLogger;

import android.app.Activity;
import android.content.Context;

import app.advertising.bidding.InterstitialBidCoordinator;
import app.observable.StringHelper;
import app.platform2.PlatformSpecific;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.AdmobMediationHelper;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public class AdMobInterstitialAdUnit extends InterstitialAdUnit {
    private static final Logger log = LibraryLoader.createLogger("AdMobInterstitialAdUnit", LogLevel.Info);
    private static final String AD_MOB_NAME = "AdMob";
    private static final String NOT_SET = "Not set";
    /**
     * This is either the given unit ID or a fixed test unit when the debug menu enables test
     * interstitials, and it appears in getName and every status log entry.
     */
    private final String adUnitId;
    private final boolean isPoststitial;
    private final AdmobMediationHelper<InterstitialBidCoordinator> admobMediationHelper;
    private final Activity context;
    /**
     * It is set only by a successful load and cleared by destroyAd, and isAdLoaded reports whether
     * it is present.
     */
    private InterstitialAd interstitialAd;
    private String loadedMediatedAdName = NOT_SET;
    /**
     * Holds the name from the last RECEIVED status in the helper callback, which
     * convertAdapterTypeToName falls back to for adapter classes it does not recognise.
     */
    private String lastLoadedCustomMediatedAdName = NOT_SET;

    public AdMobInterstitialAdUnit(Context context,
                                   IAdExecutionContext appContext,
                                   InterstitialBidCoordinator bidCoordinator,
                                   String adUnitId, boolean isPoststitial) {
        super(log, appContext);

        // Loading and showing both need an Activity, so any other Context is rejected at
        // construction with a RuntimeException.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Interstitial must use Activity!");
        }

        this.context = (Activity) context;
        // test ad unit when test interstitials are enabled
        this.adUnitId = DebugMenu.INSTANCE.isTestInterstitialAds()
                ? "ca-app-pub-3940256099942544/1033173712"
                : adUnitId;
        this.isPoststitial = isPoststitial;
        this.admobMediationHelper = new AdmobMediationHelper<InterstitialBidCoordinator>(appContext, bidCoordinator) {
            @Override
            public AdSize getMediatedAdSize() {
                // Interstitials have no banner size, so the helper is given AdSize.INVALID.
                return AdSize.INVALID;
            }

            @Override
            public void setCurrentStatus(
                    Class<? extends AdUnitConfiguration> configurationType,
                    String name,
                    AdStatus status) {
                // An empty name falls back to the provider name declared on the configuration
                // type.
                if (StringHelper.isEmpty(name)) {
                    name = AdUnitConfiguration.getProviderName(configurationType);
                }

                if (status.getType() == AdStatus.Type.RECEIVED) {
                    lastLoadedCustomMediatedAdName = name;
                }

                log.write(AdMobInterstitialAdUnit.this.getName(), "%s (%s) - %s",
                        name,
                        status.toString());

                // Every status change goes to the base class and also refreshes the heartbeat.
                AdMobInterstitialAdUnit.this.onStatusUpdate(name, status);
                AdMobInterstitialAdUnit.this.updateHeartbeat();
            }
        };
    }

    @Override
    public void destroyAd() {
        // Dropping the reference makes isAdLoaded false, so a new load is needed before showing
        // again.
        interstitialAd = null;
    }

    /**
     * Checks run in order: classes under com.google.ads.mediation. get their last segment plus "
     * native", and the listed adapter package gets a fixed label. After that, the last received
     * custom mediated name is used if one was recorded, and otherwise the raw class name.
     */
    private String convertAdapterTypeToName(String adapterType) {
        if (adapterType.startsWith("com.google.ads.mediation.")) {
            return createNativeAdapterName(adapterType);
        }

        if (adapterType.startsWith("com.hmscl.huawei.ads.mediation_adapter_admob")) {
            return "HuaweiAdapter";
        }

        if (!NOT_SET.equals(lastLoadedCustomMediatedAdName)) {
            return lastLoadedCustomMediatedAdName;
        }

        return adapterType;
    }

    public static String createNativeAdapterName(String className) {
        // For example, com.google.ads.mediation.sample.SampleAdapter splits into five parts and
        // yields "SampleAdapter native", while a name without dots yields itself plus " native".
        String[] parts = className.split("\\.");
        return parts[parts.length - 1] + " native";
    }

    @Override
    public String getMediatedAdName() {
        return loadedMediatedAdName;
    }

    @Override
    public String getName() {
        return "AdMobInterstitial, " + adUnitId;
    }

    @Override
    public void internalLoadAd() {
        InterstitialAd.load(context, adUnitId,
                admobMediationHelper.getAdRequest(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Every load failure is reported as NO_FILL, whatever error the SDK
                        // supplies.
                        notifyFailed(AdError.NO_FILL);
                        InterstitialAdStatusLogger.logAdStatus(AdStatus.Type.FAILED,
                                adUnitId, isPoststitial, AD_MOB_NAME);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        AdMobInterstitialAdUnit.this.interstitialAd = interstitialAd;
                        String adapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                        // With no adapter class the display name is AD_MOB_NAME.
                        loadedMediatedAdName = adapterClassName != null
                                ? convertAdapterTypeToName(adapterClassName)
                                : AD_MOB_NAME;

                        log.write(getName(), "%s - loaded ad for %s (%08X)",
                                getMediatedAdName(),
                                hashCode());

                        // The ad is stored and named before notifyLoaded, so listeners already see
                        // isAdLoaded true and the new mediated name.
                        notifyLoaded();

                        // The status log uses a separate, shorter label: the text after the last
                        // dot, so a.b.SomeAdapter gives SomeAdapter. "all_ads" maps to the same
                        // fixed label used above, and AdMobAdapter is used when there is no
                        // adapter class.
                        String adapter;
                        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
                        if (responseInfo.getMediationAdapterClassName() != null) {
                            adapter = responseInfo.getMediationAdapterClassName();

                            if (adapter.indexOf('.') != -1) {
                                adapter = adapter.substring(adapter.lastIndexOf('.') + 1);
                            }

                            if ("all_ads".equals(adapter)) {
                                adapter = "HuaweiAdapter";
                            }
                        } else {
                            adapter = "AdMobAdapter";
                        }

                        InterstitialAdStatusLogger.logAdStatus(AdStatus.Type.RECEIVED,
                                adUnitId, isPoststitial, adapter);
                    }
                });

        // The load result arrives through the callback, so this REQUESTING entry is written when
        // the request is sent, usually before the received or failed entry.
        InterstitialAdStatusLogger.logAdStatus(AdStatus.Type.REQUESTING,
                adUnitId, isPoststitial, AD_MOB_NAME);
    }

    @Override
    public void internalShowAd() {
        // The callback is attached before show so that events from this display reach the base
        // class; with no loaded ad, interstitialAd is null here.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                PlatformSpecific.getInstance().getLogger().logUserActivity("AdMobInterstitial.onAdClicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                notifyDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError e) {
                super.onAdFailedToShowFullScreenContent(e);
                // A failure to show is reported as INTERNAL_ERROR.
                notifyFailed(AdError.INTERNAL_ERROR);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                notifyDisplayed();
            }
        });

        interstitialAd.show(context);
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd != null;
    }
}
