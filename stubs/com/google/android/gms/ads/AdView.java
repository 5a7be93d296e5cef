// Stand-in for Google Mobile Ads' AdView: an empty banner view that serves no ad and reports each
// load to its AdListener (no fill unless StubAdSettings.fill is set).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The SDK lets the ad unit id be set only once and throws on a second call, but this stub just
     * replaces it.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * The same goes for the ad size: the SDK rejects a second one, but this stub overwrites it.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        boolean fill = StubAdSettings.fill;
        StubAdSettings.post(() -> {
            if (destroyed) {
                return;
            }
            AdListener listener = adListener;
            if (fill) {
                responseInfo = StubAdSettings.filledResponse();
                if (listener != null) {
                    listener.onAdLoaded();
                    listener.onAdImpression();
                }
            } else {
                LoadAdError error = StubAdSettings.noFill();
                responseInfo = error.getResponseInfo();
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
