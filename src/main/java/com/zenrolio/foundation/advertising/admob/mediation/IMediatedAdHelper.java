package com.zenrolio.foundation.advertising.admob.mediation;

import com.google.android.gms.ads.AdSize;
import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;

import app.ads.AdReadyCheck;

/** What an AdMob mediation adapter needs from the app's ad stack for one mediated request. */
public interface IMediatedAdHelper<TBidCoordinator> {
    AdReadyCheck findCompletedRequest();

    IAdProviderStatusListener getAdProviderStatusListener();

    TBidCoordinator getBidCoordinator();

    IAdExecutionContext getExecutionContext();

    AdSize getMediatedAdSize();

    boolean isPaused();

    void registerAdRequest(AdReadyCheck request);
}
