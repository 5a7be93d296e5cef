/*
 * Links a subclass-supplied bid coordinator to the AdMob mediator. Construction obtains a fresh
 * mediation key and registers, under that key, a factory that creates per-ad helpers. The same key
 * is also added as a keyword to the AdRequest built here. Each helper shares this object's
 * execution context, bid coordinator, pause flag and current list of weak request references, and
 * forwards status updates to the subclass's setCurrentStatus. The request list exists only after
 * getAdRequest has run, so that call must come before helpers are created.
 */
package com.zenrolio.foundation.advertising.admob;

import app.ads.AdReadyCheck;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelper;
import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class AdmobMediationHelper<TBidCoordinator> {
    private final IAdExecutionContext adExecutionContext;
    private final TBidCoordinator bidCoordinator;
    private final String mediationKey;
    private final IMediatedAdHelperFactory mediatedAdHelperFactory;
    private AdRequest cachedAdRequest;
    private boolean paused;
    /**
     * Replaced with a new empty list on every getAdRequest call. Helpers keep the list that was
     * current when they were created, so older helpers and newer ones never see each other's
     * requests.
     */
    private LinkedList<WeakReference<AdReadyCheck>> weakAdRequestList;

    /**
     * This is an inner, non-static class, so the getters read the enclosing helper's fields live.
     * For example, isPaused reflects pause or resume calls made after the listener was built.
     */
    public class MediatedAdHelperListener implements IMediatedAdHelper<TBidCoordinator>, IAdProviderStatusListener {

        private final Class<? extends AdUnitConfiguration> mediatedAdType;
        private final String label;
        private final LinkedList<WeakReference<AdReadyCheck>> weakAdRequestList;

        public MediatedAdHelperListener(Class<? extends AdUnitConfiguration> mediatedAdType, String label,
                                        LinkedList<WeakReference<AdReadyCheck>> weakAdRequestList) {
            this.mediatedAdType = mediatedAdType;
            this.label = label;
            this.weakAdRequestList = weakAdRequestList;
        }

        @Override
        public AdReadyCheck findCompletedRequest() {
            // Scans in registration order, pruning references whose request has been
            // garbage-collected, and returns the first request that is ready. For example, a list
            // of [collected, not ready, ready] loses its first entry and returns the third. The
            // method returns null when the list is empty or nothing is ready.
            Iterator<WeakReference<AdReadyCheck>> it = weakAdRequestList.iterator();
            while (it.hasNext()) {
                AdReadyCheck adRequest = it.next().get();
                if (adRequest == null) {
                    it.remove();
                } else if (adRequest.isReady()) {
                    return adRequest;
                }
            }
            return null;
        }

        @Override
        public IAdProviderStatusListener getAdProviderStatusListener() {
            return this;
        }

        @Override
        public TBidCoordinator getBidCoordinator() {
            return bidCoordinator;
        }

        @Override
        public IAdExecutionContext getExecutionContext() {
            return adExecutionContext;
        }

        @Override
        public AdSize getMediatedAdSize() {
            return AdmobMediationHelper.this.getMediatedAdSize();
        }

        @Override
        public boolean isPaused() {
            return paused;
        }

        @Override
        public void onStatusUpdate(AdStatus status) {
            setCurrentStatus(mediatedAdType, label, status);
        }

        @Override
        public void registerAdRequest(AdReadyCheck request) {
            weakAdRequestList.add(new WeakReference<>(request));
        }
    }

    public AdmobMediationHelper(IAdExecutionContext adExecutionContext, TBidCoordinator bidCoordinator) {
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;
        this.mediationKey = AdMobAdMediator.createMediationKey();
        // The lambda delegates to createMediatedAdHelper at call time, so each helper captures
        // whatever weakAdRequestList holds when the mediator invokes the factory.
        this.mediatedAdHelperFactory = (mediatedAdType, label) -> createMediatedAdHelper(mediatedAdType, label);
        AdMobAdMediator.registerMediatedAdHelperFactory(mediationKey, mediatedAdHelperFactory);
    }

    private IMediatedAdHelper<TBidCoordinator> createMediatedAdHelper(Class<? extends AdUnitConfiguration> mediatedAdType,
                                                                      String label) {
        return new MediatedAdHelperListener(mediatedAdType, label, weakAdRequestList);
    }

    public abstract AdSize getMediatedAdSize();

    public abstract void setCurrentStatus(Class<? extends AdUnitConfiguration> mediatedAdType, String label,
                                          AdStatus status);

    public AdRequest getAdRequest() {
        // The request is built only once, so every later call returns the same AdRequest carrying
        // the same mediation keyword.
        if (cachedAdRequest == null) {
            AdRequest.Builder adRequestBuilder = AdMobAdWrapper.createAdRequestBuilder();
            adRequestBuilder.addKeyword(mediationKey);
            cachedAdRequest = adRequestBuilder.build();
        }
        // The list is reset even when the cached request is reused, so each call starts a fresh
        // set of tracked requests for helpers created afterwards.
        weakAdRequestList = new LinkedList<>();
        return cachedAdRequest;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
