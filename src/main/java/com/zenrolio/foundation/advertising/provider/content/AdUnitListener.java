package com.zenrolio.foundation.advertising.provider.content;

/** Receives the life-cycle events of content ad units. */
public interface AdUnitListener<TAdUnit> {
    void onLoad(TAdUnit unit);

    void onDisplay(TAdUnit unit);

    void onDismiss(TAdUnit unit);

    void onError(TAdUnit unit, AdError error);

    void onUserEarnedReward(TAdUnit unit);
}
