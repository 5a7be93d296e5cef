package com.zenrolio.foundation.advertising.provider.content;

/** Creates content ad units: a normal one, or a static one that needs no activity. */
public interface ContentAdUnitFactory<TAdUnit> {
    TAdUnit create();

    TAdUnit createStatic();
}
