/*
 * Implements IAdDiagnostics with empty method bodies, so diagnostic reports passed to it are
 * discarded.
 */
package app.ads3;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

public abstract class NoOpAdDiagnostics implements IAdDiagnostics {
    @Override
    public final void beginPreparingAd(IAdDiagnostics.AdType adType) {
    }

    /**
     * The only method here left non-final, so it is the one a subclass can override to react when
     * an ad is displayed.
     */
    @Override
    public void setCurrentlyDisplayingAd(IAdDiagnostics.AdType adType, String str, String str2) {
    }

    @Override
    public final void setAdProviderFailedStatus(IAdDiagnostics.AdType adType, String str, String str2) {
    }

    @Override
    public final void setAdProviderStatus(IAdDiagnostics.AdType adType, String str, String str2, String str3) {
    }

    @Override
    public final void setAdSearchStatus(IAdDiagnostics.AdType adType, String str, String str2) {
    }

    @Override
    public final void setAdSequencerStatus(IAdDiagnostics.AdType adType, String str) {
    }
}
