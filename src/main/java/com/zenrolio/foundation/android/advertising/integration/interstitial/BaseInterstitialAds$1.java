package com.zenrolio.foundation.android.advertising.integration.interstitial;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Relays app lifecycle pause and resume to every ad slot, unless ads are suspended. The other
 * callbacks do nothing.
 */
class BaseInterstitialAds$1 implements DefaultLifecycleObserver {
    public final BaseInterstitialAds ads;

    public BaseInterstitialAds$1(BaseInterstitialAds baseInterstitialAds) {
        this.ads = baseInterstitialAds;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
        // While suspended, pause and resume are both ignored, so dispatchers keep their state
        // until suspension ends.
        if (this.ads.suspended) {
            return;
        }
        this.ads.pauseAll();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        if (this.ads.suspended) {
            return;
        }
        this.ads.resumeAll();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
