package com.zenrolio.foundation.advertising.admob.mediation;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

/** Creates the mediated ad helper for one adapter request of the given ad type and label. */
public interface IMediatedAdHelperFactory {
    IMediatedAdHelper<?> create(Class<? extends AdUnitConfiguration> mediatedAdType, String label);
}
