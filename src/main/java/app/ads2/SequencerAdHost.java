/*
 * Exposes an IAdSequencer as an IAdHost: destroy, pause and resume each forward straight to the
 * sequencer. The views passed in are only stored; ActivityAdController passes its ad container
 * here.
 */
package app.ads2;

import android.view.View;

import com.zenrolio.foundation.advertising.IAdHost;
import com.zenrolio.foundation.advertising.IAdSequencer;

public final class SequencerAdHost implements IAdHost {
    public final IAdSequencer sequencer;
    public final View[] views;

    public SequencerAdHost(IAdSequencer sequencer, View... views) {
        this.views = views;
        this.sequencer = sequencer;
    }

    @Override
    public final void destroyAds() {
        sequencer.destroyAds();
    }

    @Override
    public final void pauseAds() {
        sequencer.pauseAds();
    }

    @Override
    public final void resumeAds() {
        sequencer.resumeAds();
    }
}
