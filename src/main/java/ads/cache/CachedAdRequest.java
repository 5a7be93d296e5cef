/*
 * The cached-request contract: it exposes a label, started and completed state, a soft-timeout
 * hook, listener attachment and start, plus readiness through AdReadyCheck.
 */
package ads.cache;

import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;

import app.ads.AdReadyCheck;

public interface CachedAdRequest<TListener extends AdRequestListener> extends AdReadyCheck {
    String getLabel();

    boolean isCompleted();

    boolean isStarted();

    void onSoftTimeout();

    void setListener(TListener tlistener, IAdProviderStatusListener adProviderStatusListener);

    void start();
}
