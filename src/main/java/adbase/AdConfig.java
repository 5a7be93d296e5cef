package adbase;

import adunit.AdUnitConfig;

/**
 * The configuration of an ad unit, known by its ad unit id.
 */
public abstract class AdConfig<TAdUnit> implements AdUnitConfig {
    private final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }
}
