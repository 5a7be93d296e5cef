package adbase;

/**
 * The configuration of an ad unit, known by its ad unit id.
 */
public abstract class AdConfig<TAdUnit> {
    private final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
