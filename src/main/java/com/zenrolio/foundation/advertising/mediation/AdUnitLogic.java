/*
 * Tracks one ad unit for the mediator through the states IDLE, REQUESTING, RECEIVED, SHOWING and
 * FAILED. request, abort, show, hide and destroy drive the unit and move the state. The unit's
 * callbacks come back through this object and reach the single Listener only when they fit the
 * current state. The constructor registers this object with the unit, so callbacks can arrive
 * before setListener is called and are dropped while no listener is set.
 */
package com.zenrolio.foundation.advertising.mediation;

import java.util.Random;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;

/** The mediator's view of one ad unit: its settings, its request state, and its callbacks passed on. */
public final class AdUnitLogic implements IBannerAdUnitListener {

    /** Receives the results of this unit's requests. */
    public interface Listener {
        void onAdReceived(AdUnitLogic unit);

        void onAdFailed(AdUnitLogic unit, String message);

        void onProviderStatus(AdUnitLogic unit, String providerName, AdStatus status);
    }

    public enum State {
        IDLE,
        REQUESTING,
        RECEIVED,
        SHOWING,
        FAILED
    }

    public final IAdUnit adUnit;
    public final String id;
    public final float showRate;
    public final int softTimeoutSeconds;
    public final String name;
    private Listener listener;
    private State state = State.IDLE;
    /**
     * Set by show and cleared only by hide or destroy. It lets hide reach the unit even after the
     * state has moved on, for example when request is called again after show.
     */
    private boolean displayed;

    public AdUnitLogic(IAdUnit adUnit, String id, float showRate, int softTimeoutSeconds, String name) {
        this.adUnit = adUnit;
        this.id = id;
        this.showRate = showRate;
        this.softTimeoutSeconds = softTimeoutSeconds;
        this.name = name;
        // This object stays one of the unit's listeners, since nothing here removes it.
        adUnit.addListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    /** Whether this unit takes part in the current round; a show rate of 0.3 takes part in 30% of them. */
    public boolean shouldRequest(Random random) {
        // A rate of 1 or more always takes part without drawing a number. A rate of 0 or below
        // never does, since nextFloat returns values from 0 up to but not including 1.
        return showRate >= 1f || random.nextFloat() < showRate;
    }

    public void request() {
        state = State.REQUESTING;
        adUnit.requestAd();
    }

    public void abort() {
        // Only an open request is aborted; in any other state the call does nothing.
        if (state == State.REQUESTING) {
            adUnit.abortAdRequest();
            state = State.IDLE;
        }
    }

    public void show() {
        state = State.SHOWING;
        displayed = true;
        adUnit.showAd();
    }

    public void hide() {
        // The unit is told to hide only when something may be on screen, and the state returns to
        // IDLE either way.
        if (displayed || state == State.SHOWING || state == State.RECEIVED) {
            adUnit.hideAd(false);
        }
        displayed = false;
        state = State.IDLE;
    }

    public void pause() {
        adUnit.pause();
    }

    public void resume() {
        adUnit.resume();
    }

    public void destroy() {
        state = State.IDLE;
        displayed = false;
        adUnit.destroy();
    }

    @Override
    public void onReceivedAd() {
        // A result arriving after abort, hide or destroy finds another state and is dropped, so
        // the listener hears at most one result per request.
        if (state != State.REQUESTING) {
            return;
        }
        state = State.RECEIVED;
        if (listener != null) {
            listener.onAdReceived(this);
        }
    }

    @Override
    public void onAdFailure(String message) {
        // A failure after the ad was received or shown is ignored, so a shown ad is never reported
        // as failed.
        if (state != State.REQUESTING) {
            return;
        }
        state = State.FAILED;
        if (listener != null) {
            listener.onAdFailed(this, message);
        }
    }

    @Override
    public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> adType, String providerName, AdStatus status) {
        // Provider status is passed on in every state, unlike received and failed results.
        if (listener != null) {
            listener.onProviderStatus(this, providerName, status);
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdCollapsed() {
    }

    @Override
    public void onAdExpanded(String message) {
    }

    @Override
    public void onLeaveApplication() {
    }
}
