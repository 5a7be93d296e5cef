/*
 * Wraps a cacheable ad request so that its outcome can arrive before anyone is listening. start()
 * starts the wrapped request at most once. onReceivedAd either hands the ad to the current
 * listener or, when none is set, stores a callback that setListener runs later. onAdFailure and
 * onSoftTimeout report failure through both the status listener and the request listener. The
 * completed flag makes the first outcome win, and release() destroys the wrapped request at most
 * once.
 */
package ads.cache;

import android.content.Context;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

import actions.Action;
import app.ads.AdReadyCheck;
import logging.Logger;
import timing.Clock;

public abstract class AbstractCachedAdRequest<TRequest extends CacheableAdRequest<TAdRequestListener, TAdUnitListener>, TAdRequestListener extends AdRequestListener, TAdUnitListener extends IAdUnitListener> implements CachedAdRequest<TAdRequestListener> {
    public final TRequest request;
    public final String label;
    public final Logger logger;
    /**
     * Null until setListener runs, and set back to null by onSoftTimeout.
     */
    public TAdRequestListener listener;
    public boolean started;
    public boolean completed;
    /**
     * True while a received ad waits for a listener; isReady reports this flag and setListener
     * clears it.
     */
    public boolean pending;
    public IAdProviderStatusListener statusListener;
    public Action pendingCallback;
    public boolean destroyed;
    public final long creationTime;
    public final String requestKey;

    /**
     * A null requestKey or label throws NullPointerException before any field is set; logger and
     * request are stored as given.
     */
    public AbstractCachedAdRequest(Logger logger, Context context, String label, String requestKey, TRequest request) {
        if (requestKey == null) {
            throw new NullPointerException("requestKey is null for cached request!");
        }
        if (label == null) {
            throw new NullPointerException("label is null for cached request!");
        }
        this.logger = logger;
        this.requestKey = requestKey;
        this.label = label;
        this.request = request;
        this.creationTime = Clock.now();
    }

    @Override
    public final void onSoftTimeout() {
        if (!completed && listener != null) {
            notifyStatus(AdStatus.failed("Soft timeout"));
            if (hasListener()) {
                listener.onAdFailure(0);
            }
        }
        listener = null;
        if (completed) {
            release();
        }
    }

    @Override
    public final boolean isReady() {
        return pending;
    }

    @Override
    public final void setListener(TAdRequestListener adRequestListener, IAdProviderStatusListener adProviderStatusListener) {
        listener = adRequestListener;
        statusListener = adProviderStatusListener;
        Action callback = pendingCallback;
        if (callback != null) {
            callback.Invoke();
            pending = false;
            pendingCallback = null;
        }
    }

    @Override
    public final boolean isStarted() {
        return started;
    }

    @Override
    public final boolean isCompleted() {
        return completed;
    }

    @Override
    public final void start() {
        // started is set before request.start(), so a repeated or re-entrant call does not start
        // the wrapped request twice.
        if (!started) {
            started = true;
            request.start();
        }
    }

    /**
     * The destroyed flag makes repeated calls, including the one from onSoftTimeout, destroy the
     * wrapped request only once.
     */
    public final void release() {
        if (!destroyed) {
            destroyed = true;
            request.destroy();
        }
    }

    /**
     * The message goes only into the failed status, and the request listener always receives code
     * 0. completed is set even with no listener attached, so this failure is never delivered
     * later.
     */
    public void onAdFailure(String str) {
        if (completed) {
            String label2 = this.label;
            this.logger.i("Ignoring onAdFailure for '" + label2 + "' because it is already completed.");
            return;
        }
        completed = true;
        notifyStatus(AdStatus.failed(str));
        if (hasListener()) {
            listener.onAdFailure(0);
        }
    }

    @Override
    public final String getLabel() {
        return label;
    }

    /**
     * Only the first outcome is acted on; once completed is set, later calls are logged and
     * ignored.
     */
    public final void onReceivedAd() {
        if (completed) {
            String label2 = this.label;
            this.logger.i("Ignoring onReceivedAd for '" + label2 + "' because it is already completed.");
            return;
        }
        if (hasListener()) {
            notifyStatus(AdStatus.received());
            request.handleReceivedAd(listener);
            this.completed = true;
        } else {
            // No listener yet: deliver the ad once one is set.
            notifyStatus(AdStatus.received("pending"));
            pending = true;
            // A second onReceivedAd before a listener arrives replaces this callback. completed
            // stays false until the callback runs, so a failure reported in the meantime still
            // takes effect.
            pendingCallback = new Action() {
                @Override 
                public final void Invoke() {
                    AbstractCachedAdRequest.this.completed = true;
                    AbstractCachedAdRequest.this.notifyStatus(AdStatus.received("delayed"));
                    AbstractCachedAdRequest.this.request.handleReceivedAd(AbstractCachedAdRequest.this.listener);
                }
            };
        }
    }

    public final boolean hasListener() {
        return listener != null;
    }

    public final void notifyStatus(AdStatus adStatus) {
        if (statusListener != null) {
            statusListener.onStatusUpdate(adStatus);
        }
    }
}
