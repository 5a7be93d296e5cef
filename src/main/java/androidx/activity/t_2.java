package androidx.activity;

import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdSlot;

import app.billing.GooglePlayInAppBilling;
import callbacks.CompletionCallback;
import consent.ConsentManager;

/**
 * One Runnable for several small posted jobs; kind picks the job and how the target is cast.
 */
public final class t_2 implements Runnable {
    public final int a;
    public final Object b;

    public t_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            // Starts an interstitial slot once its start-up delay has passed.
            case 11:
                ((InterstitialAdSlot) this.b).start();
                return;
            // Passes the fetch completion on to the next callback, on its executor.
            case 13:
                if (this.b != null) {
                    ((CompletionCallback) this.b).notifyOnExecutor();
                }
                return;
            // The network is back after a consent error: the consent status is asked again. The
            // request's callback already ran, so none is passed and a loaded form is held.
            case 14: {
                ConsentManager manager = (ConsentManager) this.b;
                ConsentManager.unregisterNetworkCallback(manager);
                manager.requestConsent(null, false);
                return;
            }
            // The network is back: billing reconnects on the main thread.
            case 17:
                GooglePlayInAppBilling.launchConnectionJob((GooglePlayInAppBilling) this.b);
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.a);
        }
    }
}
